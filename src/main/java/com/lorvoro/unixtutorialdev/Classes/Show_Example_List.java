package com.lorvoro.unixtutorialdev.Classes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvoro.unixtutorialdev.Fragments.index_fragment;

/**
 * The examples of one category: "keyTitle" on the action bar, the list of the asset file "keyFile".
 */
public class Show_Example_List extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getIntent().getStringExtra("keyTitle"));
        if (savedInstanceState == null) {
            index_fragment fragment = new index_fragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
