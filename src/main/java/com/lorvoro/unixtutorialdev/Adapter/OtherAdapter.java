/*
 * Binds RecyclerItems into index_view tiles, loads each thumbnail with Glide and attaches a click
 * handler to the image. The handler switches on the thumbnail's drawable id and builds one intent
 * per tile: an asset HTML page in Show_Fav, an email draft, the store page, or a share chooser.
 * All four go through ChangeActivity, which adds the new-task flag and turns a missing target app
 * into a toast.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lorvoro.unixtutorialdev.Classes.Show_Fav;
import com.lorvoro.unixtutorialdev.Model.RecyclerItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * Shows the home tiles Reference, Feedback, Ratings and Share; a tap does what the tile names.
 */
public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.viewHolder> {

    /**
     * Store URI of this app, opened for ratings and sent as the text of a share.
     */
    private static final String STORE_LINK = "market://details?id=com.lorvoro.unixtutorialdev";

    private List<RecyclerItem> listItem;
    private Context mContext;

    public OtherAdapter(List<RecyclerItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {
        final RecyclerItem item = listItem.get(position);
        holder.index_name.setText(item.getIndex_name());
        // The thumbnail is an int drawable id, so Glide loads it as a resource.
        Glide.with(mContext).load(item.getIndex_thumbnail()).into(holder.index_image);

        // Only the image takes taps, not the label; a thumbnail id that matches no case below does
        // nothing.
        holder.index_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the thumbnail's drawable id, like the other tile adapters.
                switch (item.getIndex_thumbnail()) {
                    // Opens the bundled atoz.html asset inside Show_Fav, with Reference as its
                    // title.
                    case R.drawable.weblink_icon:
                        Intent reference = new Intent(mContext, Show_Fav.class);
                        reference.putExtra("keyTitle", "Reference");
                        reference.putExtra("keyOption", "file:///android_asset/atoz.html");
                        ChangeActivity(reference);
                        break;
                    case R.drawable.feedback_icon:
                        // SENDTO with a bare mailto: URI lets only mail apps answer; no recipient
                        // is filled in, only the subject.
                        Intent feedback = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                        feedback.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        ChangeActivity(feedback);
                        break;
                    case R.drawable.rating_icon:
                        ChangeActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK)));
                        break;
                    case R.drawable.share_icon:
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, STORE_LINK);
                        // The chooser lets the user pick the target app on each share, even when a
                        // default exists.
                        ChangeActivity(Intent.createChooser(share, "Share"));
                        break;
                }
            }
        });
    }

    /**
     * Starts the intent from mContext, which need not be an activity; toasts when no app answers.
     */
    public void ChangeActivity(Intent intent) {
        // setFlags replaces flags already on the intent rather than adding to them; a new task is
        // needed when mContext is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device with no store app or mail client, for example, lands here instead of
            // crashing.
            Toast.makeText(mContext, " unable to find an app for this", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        public TextView index_name;
        public ImageView index_image;

        public viewHolder(View itemView) {
            super(itemView);
            index_name = itemView.findViewById(R.id.index_name);
            index_image = itemView.findViewById(R.id.index_image);
        }
    }
}
