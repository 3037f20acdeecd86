/*
 * Feeds a pager with one inflated card per BasicItem. A card is added to the container when the
 * pager asks for its position and removed when the pager lets that position go. The view itself
 * serves as the page's key object, which is why isViewFromObject compares by identity.
 */
package com.lorvoro.unixtutorialdev.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.unixtutorialdev.Model.BasicItem;
import com.lorvoro.unixtutorialdev.R;

import java.util.List;

/**
 * One card per BasicItem: its name and description on its colour, whose R.color id the item keeps
 * as its thumbnail.
 */
public class ImageViewerAdapter extends PagerAdapter {

    private List<BasicItem> models;
    private Context mContext;

    public ImageViewerAdapter(List<BasicItem> models, Context mContext) {
        this.models = models;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view as the key, so a page matches only its own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BasicItem item = models.get(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_viewer_item, container, false);
        ((TextView) view.findViewById(R.id.card_title)).setText(item.getIndex_name());
        ((TextView) view.findViewById(R.id.card_des)).setText(item.getIndex_des());
        // getIndex_thumbnail must hold a colour resource id; ContextCompat.getColor throws when it
        // names none.
        view.setBackgroundColor(ContextCompat.getColor(mContext, item.getIndex_thumbnail()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
