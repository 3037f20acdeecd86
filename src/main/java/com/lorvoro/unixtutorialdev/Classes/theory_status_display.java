/*
 * Shows completion progress for the theory lessons and names the finished ones. GetPercent reads
 * the rows under "theory" and counts those with value "true". While doing so it appends each
 * finished name to CompletedNameList and to CompletedName, which onCreate shows after the call.
 * The count over Util.totalTheory, which is 8, gives the percentage; for example, 3 done gives
 * 37.5, shown as 37%.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Database.Command_Database;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;

public class theory_status_display extends AppCompatActivity {
    static Command_Database cmd_db;
    public ProgressBar progress_bar;
    TextView percent,comp;
    ActionBar toolbar;
    ArrayList CompletedNameList;
    String CompletedName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theory_status__layout);
        toolbar = getSupportActionBar();
        toolbar.setTitle("Status View ");

        CompletedNameList = new ArrayList<String>();

        progress_bar = findViewById(R.id.main_progress_bar);

        cmd_db = new Command_Database(getApplicationContext());

        percent=findViewById(R.id.percent);
        comp=findViewById(R.id.comp);

        int progress=(int)(GetPercent("theory")/Util.totalTheory*100);

        String completionPercent="Completion Percentage : "+progress+"%";
        percent.setText(completionPercent);
        progress_bar.setProgress(progress);
        // Must follow the GetPercent call, which fills CompletedName.
        comp.setText(CompletedName);
    }

    private double GetPercent(String command){
        Cursor res = cmd_db.read(command);
        ArrayList<String> data=new ArrayList<String>();
        // i advances only for finished rows, so names are numbered 1, 2, 3 without gaps, each on
        // its own line, as "1. name\r\n".
        int i=1;

        while(res.moveToNext()) {
            String value = res.getString(res.getColumnIndex("value"));
            data.add(value);
            String name = res.getString(res.getColumnIndex("name"));
            Log.e("Data","Display Name: "+name);
            if(value.equals("true")) {
                CompletedNameList.add(name);
                CompletedName = CompletedName+i+". "+name + "\r\n";
                i++;
            }
        }
        res.close();
        double temp=0;
        for(String check:data){
            if(check.equals("true"))
                temp++;
        }
        return temp;
    }
}
