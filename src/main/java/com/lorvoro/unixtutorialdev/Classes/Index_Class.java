/*
 * Hosts index_fragment without arguments, so it lists the theory.properties topics under a fixed
 * title.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvoro.unixtutorialdev.Fragments.index_fragment;

/**
 * Home's theory section: shows the Theory tab's topic list.
 */
public class Index_Class extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Unix - Theory");
        // After recreation the fragment manager restores the fragment, and adding another would
        // stack two lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new index_fragment()).commit();
        }
    }
}
