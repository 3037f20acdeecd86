/*
 * Picks an asset file from its arguments, or theory.properties when it has none. It turns each
 * numbered entry into a DetailItem and lists them with DetailListAdapter, which stores marks under
 * the file's key.
 */
package com.lorvoro.unixtutorialdev.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoro.unixtutorialdev.Adapter.DetailListAdapter;
import com.lorvoro.unixtutorialdev.Classes.PropertyFile;
import com.lorvoro.unixtutorialdev.Model.DetailItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Lists the pages of an asset file ("key", "option" = N, exName1..N, theory1..N): the theory topics
 * on the Theory tab and in Index_Class, or the "keyFile" argument that Show_Example_List hands in.
 */
public class index_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fragment, container, false);
        // Show_Example_List hands in all of its intent extras as arguments, so keyFile must be
        // among them.
        String file = getArguments() == null ? "theory.properties" : getArguments().getString("keyFile");
        Properties prop = new PropertyFile(getContext()).getProperties(file);
        List<DetailItem> listItem = new ArrayList<>();
        // option must be a whole number; when the file is missing, PropertyFile returns no entries
        // and parseInt throws.
        int count = Integer.parseInt(prop.getProperty("option"));
        for (int i = 1; i <= count; i++) {
            // For option = 2 this reads exName1 with theory1, then exName2 with theory2.
            listItem.add(new DetailItem(prop.getProperty("exName" + i), prop.getProperty("theory" + i)));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new DetailListAdapter(listItem, prop.getProperty("key"), getActivity()));
        return view;
    }
}
