#!/usr/bin/env python3
"""The API stand-in: a small HTTP server, on a loopback port, that answers every request the app
makes to its hosts (API.md), which can't be reached here. The app reaches it with no change to
its code through the JVM settings http.proxyHost/http.proxyPort, so a request line holds the full
URL (GET http://open.taiesport.com/client/home?gameid=0 HTTP/1.1) and the server tells the hosts
apart by host and path. Each answer is computed from the request and from the data built out of
the seed in data.json beside this file: no randomness, no clock (the schedule answers the posted
date). Every image URL (a path ending in .png) gets a small solid-colour PNG, its colour taken
from the URL. An unknown id answers 404, a missing or bad number 400.

Usage: python3 server.py PORT   (PORT 0 takes a free one; the first line printed names it)
"""
import colorsys
import datetime
import json
import os
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    SEED = json.load(f)
GAMES = SEED['games']
NEWS_GAMES = ('1', '2', '3')
ORDER = list(GAMES)
WIDE = ('lunbo', 'news', 'banner', 'bg')  # image kinds drawn 16:9, the others square


def img(kind, key):
    return 'http://img.taiesport.com/%s/%s.png' % (kind, key)


def pick(words, i):
    return words[i % len(words)]


def name(words, ends, i, g):
    """The i-th of len(words) * len(ends) distinct names, the words rotated per game."""
    return pick(SEED[words], i + ORDER.index(g)) + SEED[ends][i // len(SEED[words])]


def make_teams(g):
    out = []
    for i in range(24):
        tid = str(int(g) * 1000 + i + 1)
        out.append({'team_id': tid, 'name': name('team_words', 'team_ends', i, g),
                    'short_name': pick(SEED['team_words'], i + ORDER.index(g)) if i % 2 == 0 else '',
                    'logo': img('logo', tid),
                    'onedata': {'area': pick(SEED['areas'][g], i), 'score': str(2400 - 35 * i)}})
    return out


def make_players(g):
    out = []
    for i in range(24):
        pid = str(int(g) * 1000 + 100 + i + 1)
        nick = name('player_words', 'player_ends', i, g)
        out.append({'player_id': pid, 'nick_name': nick, 'team_name': TEAMS[g][(i * 5) % 24]['name'],
                    'avatar': img('avatar', pid),
                    'onedata': {'aga': str(18 + i % 7), 'birthday': '%d-%02d-%02d' % (1996 + i % 6, i % 12 + 1, i + 3),
                                'country': pick(SEED['countries'], i), 'constellation': pick(SEED['constellations'], i),
                                'KDA': '%.1f' % (6.5 - i * 0.15), 'live_room': str(100100 + i * 37),
                                'mvp': str(30 - i), 'score': '%.1f' % (98.5 - i * 1.5), 'surfing': str(i % 5),
                                'svp': str(20 - i % 10), 'war_criminal': str(i % 4), 'wei_bo': '@' + nick}})
    return out


def make_heroes(g):
    out = []
    for i in range(24):
        hid = str(int(g) * 1000 + 200 + i + 1)
        out.append({'hero_id': hid, 'hero_name': name('hero_words', 'hero_ends', i, g),
                    'hero_avatar': img('hero', hid), 'win_rate': round(0.58 - i * 0.004, 3),
                    'pick_rate': round(0.45 - i * 0.015, 3), 'ban_rate': round(0.6 - i * 0.02, 3),
                    'onedata': {'echelon': 'T%d' % (i // 6), 'rank': str(i + 1)}})
    return out


def fill(g, i):
    """The words that a news item's texts put in: league, two teams, a player, a hero."""
    return {'e': GAMES[g] + SEED['leagues'][g], 'a': TEAMS[g][(i * 5) % 24]['name'],
            'b': TEAMS[g][(i * 5 + 7) % 24]['name'], 'p': PLAYERS[g][i % 24]['nick_name'],
            'h': HEROES[g][i % 24]['hero_name']}


def make_news():
    """30 news per game, interleaved as the home feed lists them; a third of them have three pictures."""
    out = []
    for i in range(30):
        for g in NEWS_GAMES:
            nid = '%s%04d' % (g, i + 1)
            words = fill(g, i)
            purl = [img('thumb', '%s_%d' % (nid, k)) for k in (1, 2, 3)] if (i + int(g)) % 3 == 1 else [img('news', nid)]
            paras = ['<p>%s</p>' % p.format(**words) for p in SEED['paragraphs']]
            out.append({'id': nid, 'game_id': g, 'title': pick(SEED['news'], i + int(g)).format(**words),
                        'purl': purl, 'content': ''.join(paras), 'paras': paras,
                        'watch_count': str(1200 + (i * 379 + int(g) * 97) % 9000), 'pic': img('news', nid)})
    return out


def make_tournaments():
    """25 tournaments; statuses START, END, ENROLL in turn; every fifth has no banner."""
    out = []
    for i in range(25):
        g = pick(ORDER, i)
        tid = str(90001 + i)
        most = (16, 32, 64)[i % 3]
        reward = (80, 500, 2000, 10000)[i % 4]
        start = datetime.date(2021, 3, 1) + datetime.timedelta(days=3 * i)
        out.append({'id': tid, 'name': '第%d届' % (i // 5 + 1) + pick(SEED['tournaments'], i).format(g=GAMES[g]),
                    'game_id': g, 'enroll_count': str((i * 7) % most + 1), 'max_enroll_count': str(most),
                    'team': i % 2 == 0, 'total_reward': '%d元' % reward, 'total_reward_value': str(reward),
                    'enroll_start_time': start.isoformat() + ' 10:00', 'status': ('START', 'END', 'ENROLL')[i % 3],
                    'banner_url': '' if i % 5 == 4 else img('banner', tid), 'icon_url': img('icon', tid)})
    return out


TEAMS = {g: make_teams(g) for g in GAMES}
PLAYERS = {g: make_players(g) for g in GAMES}
HEROES = {g: make_heroes(g) for g in GAMES}
NEWS = make_news()
TOURNAMENTS = make_tournaments()
SHOWN = ('id', 'title', 'purl', 'content')  # HomeNewsInfo's fields


def match(day, k):
    """Match k (0..3) of a day: teams and scores follow from the date."""
    n = day.toordinal()
    g = pick(ORDER, n + k)
    a, b = TEAMS[g][(n * 3 + k * 2) % 24], TEAMS[g][(n * 3 + k * 2 + 5) % 24]
    sa, sb = ((2, 0), (2, 1), (1, 2), (0, 2))[(n * 7 + k) % 4]
    return {'match_id': day.strftime('%Y%m%d') + str(k + 1), 'type': g, 'league_id': g, 'bo': '3',
            'stage': ('小组赛', '淘汰赛')[k % 2], 'start_time': ('10:00', '13:00', '16:00', '19:00')[k],
            'team_a_name': a['name'], 'team_a_logo': a['logo'], 'team_a_score': str(sa), 'team_a_win': str(int(sa > sb)),
            'team_b_name': b['name'], 'team_b_logo': b['logo'], 'team_b_score': str(sb), 'team_b_win': str(int(sb > sa))}


def num(q, key, default=None):
    """A whole-number field; with no default a missing one raises KeyError (answered 400)."""
    return int(q[key][0]) if key in q or default is None else default


def arg(q, key, default=''):
    return q.get(key, [default])[0]


def sliced(items, start, size):
    return items[start:start + size] if start >= 0 else []


class NotFound(Exception):
    pass


def by_id(items, key, value):
    for item in items:
        if item[key] == value:
            return item
    raise NotFound(value)


def home(q):
    p = num(q, 'gameid')
    data = {'news_list': {'list': [{k: n[k] for k in SHOWN} for n in sliced(NEWS, p * 10, 10)]}}
    if p == 0:
        data['lunbo'] = [{'img_url': img('lunbo', k)} for k in range(1, 6)]
    return {'data': data}


def news_list(q):
    g, size = arg(q, 'game_id'), num(q, 'pagesize', 10)
    items = [{k: n[k] for k in SHOWN} for n in NEWS if n['game_id'] == g or not g]
    return {'data': {'list': sliced(items, (num(q, 'pagenum', 1) - 1) * size, size)}}


def recommended(q, m):
    size = num(q, 'size', 20)
    items = [{k: n[k] for k in ('id', 'title', 'watch_count', 'pic')} for n in NEWS]
    return {'data': {'recommended': sliced(items, (num(q, 'page', 1) - 1) * size, size)}}


def information(q, m):
    n = by_id(NEWS, 'id', m.group(1))
    return {'data': {'content': n['paras'], 'img': [{'src': n['pic']}]}}


def tournaments(q):
    g, status, key, size = arg(q, 'game_id', '0'), arg(q, 'status', 'all'), arg(q, 'key'), num(q, 'page_count', 20)
    items = [{k: v for k, v in t.items() if k not in ('game_id', 'total_reward_value')} for t in TOURNAMENTS
             if g in ('0', t['game_id']) and status.lower() in ('all', t['status'].lower()) and key in t['name']]
    return {'matchs': sliced(items, (num(q, 'page', 1) - 1) * size, size)}


def race_detail(q):
    t = by_id(TOURNAMENTS, 'id', arg(q, 'id'))
    i = int(t['id']) - 90001
    org = pick(SEED['organizers'], i)
    shown = min(int(t['enroll_count']), num(q, 'enroll_show_count', 8))
    return {'id': t['id'], 'name': t['name'], 'bg_url': img('bg', t['id']), 'game': {'name': GAMES[t['game_id']]},
            'type': ('线上赛', '线下赛')[i % 2], 'version': '5v5' if t['team'] else '1v1',
            'organizer': {'avatar_url': img('avatar', 'org%d' % (i % 2)), 'nick_name': org[0], 'slogan': org[1]},
            'contacts': {'qq': str(80001000 + i * 11)}, 'referee_list': [{'avatar_url': img('avatar', 'ref' + t['id'])}],
            'enroll_show_list': [{'avatar_url': img('avatar', '%s_%d' % (t['id'], k)), 'enroll_id': str(k + 1),
                                  'uid': str(500 + k)} for k in range(shown)],
            'total_reward': t['total_reward'], 'total_reward_value': t['total_reward_value']}


def schedule(q):
    """A week of match days from the posted time, one group of matches a day. A stage keeps only
    its matches; flag (0 from the app) changes nothing."""
    first, stage = datetime.date.fromisoformat(arg(q, 'time')), arg(q, 'stage')
    days = []
    for d in range(7):
        day = first + datetime.timedelta(days=d)
        matches = [m for m in (match(day, k) for k in range(4)) if stage in ('', m['stage'])]
        if matches:
            days.append({'day_time': day.isoformat(), 'day_time_str': SEED['weekdays'][day.weekday()],
                         'data_list': [{'match_list': matches}]})
    return {'result': {'next_time': (first + datetime.timedelta(days=7)).isoformat(), 'list': days}}


def match_detail(q):
    mid = arg(q, 'match_id')
    found = re.fullmatch(r'(\d{8})([1-4])', mid)
    if not found:
        raise NotFound(mid)
    day = datetime.datetime.strptime(found.group(1), '%Y%m%d').date()
    k = int(found.group(2)) - 1
    m = match(day, k)
    if arg(q, 'type') != m['type']:
        raise NotFound(mid)
    n = day.toordinal() + k
    side = lambda s: {'name': m['team_%s_name' % s], 'logo': m['team_%s_logo' % s], 'score': m['team_%s_score' % s]}
    rows = []
    for j, desc in enumerate(SEED['stats']):
        a, b = 3 + (n * 3 + j * 7) % 20, 3 + (n * 5 + j * 11) % 20
        rows.append({'desc': desc, 'team_a_num': str(a), 'team_a_str': str(a), 'team_b_num': str(b), 'team_b_str': str(b)})
    return {'result': {'base_info': {'battle_num': str(int(m['team_a_score']) + int(m['team_b_score'])),
                                     'match_info': {'start_time': '%s %s' % (day.isoformat(), m['start_time'])},
                                     'league_info': {'name': GAMES[m['type']] + SEED['leagues'][m['type']]},
                                     'team_a_info': side('a'), 'team_b_info': side('b')},
                       'detail_list': rows}}


def ranking(items):
    def answer(q):
        return {'data': sliced(items.get(arg(q, 'gid'), []), num(q, 'offset', 0), 15)}
    return answer


def detail(items, key, field):
    return lambda q: {'data': by_id(items.get(arg(q, 'gid'), []), key, arg(q, field))}


TAIESPORT, ZHANQI = 'open.taiesport.com', 'apis.zhanqi.com'
DJQ, SSK = 'prod2-app.api.dianjingquan.cn', 'api.saishikong.com'
GETS = {
    (TAIESPORT, '/client/home'): home,
    (TAIESPORT, '/client/NewsList'): news_list,
    (TAIESPORT, '/client/appConfig'): lambda q: {'data': {'url': 'http://%s/client/notice.html' % TAIESPORT}},
    (TAIESPORT, '/d2Client/odTeamRanking'): ranking(TEAMS),
    (TAIESPORT, '/d2Client/odPlayerRanking'): ranking(PLAYERS),
    (TAIESPORT, '/d2Client/odHeroRanking'): ranking(HEROES),
    (TAIESPORT, '/d2Client/odTeamDetail'): detail(TEAMS, 'team_id', 'team_id'),
    (TAIESPORT, '/d2Client/odPlayerDetail'): detail(PLAYERS, 'player_id', 'player_id'),
    (DJQ, '/v1/match/app/query'): tournaments,
    (DJQ, '/v2019/match/detail/mobile'): race_detail,
}
POSTS = {
    (SSK, '/data/match-api/get-match-list'): schedule,
    (SSK, '/data/match-api/get-match-detail'): match_detail,
}
ZHANQI_PATHS = ((re.compile(r'/esports/v1/recommend/\d+/collection/mixture'), recommended),
                (re.compile(r'/esports/v1/information/([^/]+)/detail\.json'), information))


def png(url):
    """A solid-colour PNG, 16:9 for wide kinds of image and square for the others."""
    w, h = (320, 180) if url.split('/')[3] in WIDE else (96, 96)
    rgb = bytes(int(c * 255) for c in colorsys.hsv_to_rgb(zlib.crc32(url.encode()) % 360 / 360, 0.55, 0.85))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress((b'\0' + rgb * w) * h)) + chunk(b'IEND', b''))


def route(method, host, path, q):
    """(status, content type, body) for a request."""
    if method == 'GET' and path.endswith('.png'):
        return 200, 'image/png', png('http://%s%s' % (host, path))
    if method == 'GET' and (host, path) == (TAIESPORT, '/client/notice.html'):
        return 200, 'text/html; charset=utf-8', SEED['config_page'].encode('utf-8')
    answer = (GETS if method == 'GET' else POSTS if method == 'POST' else {}).get((host, path))
    if answer:
        return 200, None, answer(q)
    for pattern, answer in ZHANQI_PATHS if method == 'GET' and host == ZHANQI else ():
        found = pattern.fullmatch(path)
        if found:
            return 200, None, answer(q, found)
    return 404, None, {'code': 404, 'msg': 'not found'}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.reply()

    def do_POST(self):
        self.reply()

    def reply(self):
        url = urlsplit(self.path)
        host = url.hostname or self.headers.get('Host', '').split(':')[0]
        q = parse_qs(url.query, keep_blank_values=True)
        if self.command == 'POST':
            size = int(self.headers.get('Content-Length') or 0)
            q.update(parse_qs(self.rfile.read(size).decode('utf-8'), keep_blank_values=True))
        try:
            status, kind, body = route(self.command, host, url.path, q)
        except NotFound:
            status, kind, body = 404, None, {'code': 404, 'msg': 'no such id'}
        except (KeyError, ValueError):
            status, kind, body = 400, None, {'code': 400, 'msg': 'bad value'}
        if kind is None:
            kind, body = 'application/json; charset=utf-8', json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print('API stand-in on 127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()
