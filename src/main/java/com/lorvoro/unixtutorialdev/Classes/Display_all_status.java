/*
 * Shows how far the user has progressed in commands, theory and scripts, with buttons that open a
 * detailed status screen for each. For each topic key, GetPercent counts the rows in
 * Command_Database whose "value" is "true". onCreate sums those counts per group and divides by
 * that group's total from Util. It writes the truncated percentage to a TextView.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;

public class Display_all_status extends AppCompatActivity {

    ActionBar toolbar;
    Button command_button,script_button,theory_button;
    /**
     * Static, so every instance of this class shares it; each onCreate replaces it with a new
     * database object.
     */
    static Command_Database cmd_db;

    Intent intent;

    TextView level1_status,level2_status,level3_status;
    Util util;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_all_status);

        toolbar = getSupportActionBar();
        toolbar.setTitle("Status View ");


        // Must be set before the GetPercent calls below, which read through it.
        cmd_db = new Command_Database(getApplicationContext());

        level1_status = findViewById(R.id.level1_status);
        level2_status = findViewById(R.id.level2_status);
        level3_status = findViewById(R.id.level3_status);
        command_button = findViewById(R.id.command_button);
        theory_button = findViewById(R.id.theory_button);
        script_button = findViewById(R.id.script_button);

        command_button.setOnClickListener(ButtonListener);
        theory_button.setOnClickListener(ButtonListener);
        script_button.setOnClickListener(ButtonListener);


        double basic, disk, others, network, condition, file_mngt, functions, sql, total_script;
        double file_management, disk_management, install, network_com, Pipes_Filters, process, user_management, utilities, total_percent;
        double theory;

        // These eight keys make up the script group; "network_script" is a different key from the
        // command group's "network".
        basic=GetPercent("basic");
        disk=GetPercent("disk");
        others=GetPercent("others");
        network=GetPercent("network_script");
        condition=GetPercent("condition");
        file_mngt=GetPercent("file_mngt");
        functions=GetPercent("functions");
        sql=GetPercent("sql");

        // The counts are doubles, so the division is not integer division; e.g. 12 true rows
        // against a total of 48 gives 25.0, shown as "25%". The int cast truncates, so 33.9 shows
        // as "33%".
        total_script=(basic+disk+others+network+condition+file_mngt+functions+sql) / Util.totalScripts * 100;
        String scriptPercentage = (int) total_script + "%";
        level3_status.setText(scriptPercentage);

        // These eight keys make up the command group, shown in level1_status; scripts go to level3
        // and theory to level2.
        file_management=GetPercent("file_management");
        disk_management=GetPercent("disk_management");
        install=GetPercent("install");
        network_com=GetPercent("network");
        Pipes_Filters=GetPercent("Pipes_Filters");
        process=GetPercent("process");
        user_management=GetPercent("user_management");
        utilities=GetPercent("utilities");

        total_percent=(file_management+disk_management+install+network_com+Pipes_Filters+process+user_management+utilities) /Util.totalCommands * 100;
        String commandPercentage = (int) total_percent + "%";
        level1_status.setText(commandPercentage);

        // Theory uses a single key; e.g. 3 true rows against a total of 9 gives 33.33, shown as
        // "33%".
        theory = GetPercent("theory") / Util.totalTheory * 100;
        String theoryPercentage = (int)theory +"%";
        level2_status.setText(theoryPercentage);


        int overallTotal = (int) ((total_script + total_percent + theory) / 3);
        String overallPercentage = overallTotal +"";

    }


    //On Click Listener !!!
    View.OnClickListener ButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button opens its group's detail screen; the new-task flag is required because
            // the start goes through the application context.
            switch (v.getId()){
                case R.id.command_button:
                    intent = new Intent(getApplicationContext(),status_display.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    break;

                case R.id.theory_button:
                    intent = new Intent(getApplicationContext(),theory_status_display.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    break;

                case R.id.script_button:
                    intent = new Intent(getApplicationContext(),script_status_display.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
            }
        }
    };

    /**
     * Returns a count, not a percentage. It reads every row for the key, keeps the "value" column,
     * and closes the cursor before counting exact, case-sensitive matches of "true". A key with no
     * rows gives 0.
     */
    private double GetPercent(String status)
    {
        Cursor cursor;
        ArrayList<String> values= new ArrayList<>();
        cursor=cmd_db.read(status);
        while (cursor.moveToNext()){
            values.add(cursor.getString(cursor.getColumnIndex("value")));
        }
        cursor.close();
        double i = 0;
        for (String value : values){
            if(value.equals("true")){
                i++;
            }
        }

        return i;
    }
}
