#!/usr/bin/env bash
# Starts the app as its users start it here: the API stand-in (stubs/api/server.py) on a free
# loopback port, then the launcher MainActivity_zy under Robolectric with the JVM proxy settings
# pointing at it (stubs/start/.../Start.java, the Maven profile "start"). It prints the texts on
# the screen and the path of a screenshot, then stops the stand-in. Arguments go to mvn (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
log=target/stand-in.log
python3 stubs/api/server.py 0 >"$log" 2>&1 &
server=$!
trap 'kill "$server"' EXIT
port=
for _ in $(seq 50); do
    port=$(sed -n 's/^API stand-in on 127\.0\.0\.1:\([0-9]*\)$/\1/p' "$log")
    [ -n "$port" ] && break
    sleep 0.1
done
[ -n "$port" ] || { cat "$log"; exit 1; }
mvn -B -q test -Pstart -Dstub.port="$port" "$@"
