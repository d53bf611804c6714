package com.example.mylixidemo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Login screen: with account and password both filled it opens MainActivity_zy1 and finishes;
 * otherwise it says so in a Toast and stays.
 */
public class MainActivity_login11 extends AppCompatActivity {
    private EditText et_zh;
    private EditText et_mm;
    private Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login11);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        et_zh = findViewById(R.id.et_zh);
        et_mm = findViewById(R.id.et_mm);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that both fields are filled; nothing is sent anywhere.
                if (TextUtils.isEmpty(et_zh.getText().toString()) || TextUtils.isEmpty(et_mm.getText().toString())) {
                    Toast.makeText(MainActivity_login11.this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the user on this screen with the typed text intact.
                    return;
                }
                // finish() after startActivity drops this screen from the back stack, so Back from
                // MainActivity_zy1 does not return to the login form.
                Intent intent = new Intent(MainActivity_login11.this, MainActivity_zy1.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
