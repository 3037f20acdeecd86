/*
 * Inflates example_index_fragment, fills tiles through Example_Class.prepareAlbums and shows them
 * in a two-column grid driven by ExampleIndexAdapter.
 */
package com.lorvoro.unixtutorialdev.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoro.unixtutorialdev.Adapter.ExampleIndexAdapter;
import com.lorvoro.unixtutorialdev.Classes.Example_Class;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Examples tab: the same category grid as Example_Class.
 */
public class example_index_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the Commands tab, this tab uses its own layout, whose list has the id
        // example_recycler_view.
        View view = inflater.inflate(R.layout.example_index_fragment, container, false);
        List<RecyclerItem> listItem = new ArrayList<>();
        // A fresh list is filled each time the view is created, so the tiles are rebuilt when the
        // tab returns.
        Example_Class.prepareAlbums(listItem);
        RecyclerView recyclerView = view.findViewById(R.id.example_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new ExampleIndexAdapter(listItem, getActivity()));
        return view;
    }
}
