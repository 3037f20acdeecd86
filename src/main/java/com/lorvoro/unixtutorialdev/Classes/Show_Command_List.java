/*
 * Reads the category's asset file, builds one CmdItem per numbered entry, and shows them in a
 * vertical list whose rows store marks under the file's key.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvoro.unixtutorialdev.Adapter.CommandListAdapter;
import com.lorvoro.unixtutorialdev.Model.CmdItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The commands of one category: "keyName" on the action bar, the commands of the asset file
 * "keyFile" ("key", "option" = N, exName1..N, heading1..N, example1..N).
 */
public class Show_Command_List extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_fragment);
        getSupportActionBar().setTitle(getIntent().getStringExtra("keyName"));

        // PropertyFile returns no entries when the asset is missing, and then parseInt below
        // throws because option is absent.
        Properties prop = new PropertyFile(this).getProperties(getIntent().getStringExtra("keyFile"));
        List<CmdItem> listItem = new ArrayList<>();
        int count = Integer.parseInt(prop.getProperty("option"));
        // Entries are numbered from 1, so option = 3 reads exName1 to exName3; a missing entry
        // yields a null field.
        for (int i = 1; i <= count; i++) {
            listItem.add(new CmdItem(prop.getProperty("exName" + i), prop.getProperty("example" + i), prop.getProperty("heading" + i)));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The file's key, not keyName, is the status key, so two files with the same key share
        // marks.
        recyclerView.setAdapter(new CommandListAdapter(listItem, prop.getProperty("key"), this));
    }
}
