/*
 * Shows a row of gallery thumbnails where the last one can be a "more" tile, and reports taps by
 * position on a subject the adapter creates itself. updateHotelGallery replaces the list and the
 * total, and getItemViewType picks the tile kind from them. onBindViewHolder then fills either
 * tile from the image at that position.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.hotels.model.GalleryMoreModel;
import com.ralnotec.hotels.viewholder.HotelGalleryImageViewHolder;
import com.ralnotec.hotels.viewholder.HotelSummaryGalleryMoreViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnails under a hotel's main picture: the last one tells how many more pictures there
 * are; a tap hands on the tapped thumbnail's position.
 */
public class HotelSummaryGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and read back in onCreateViewHolder to choose the
     * layout.
     */
    private static final int IMAGE = 0;
    private static final int MORE = 1;

    private final WeakReference<Context> context;
    private final PublishSubject<Integer> clickMoreClickSubject = PublishSubject.create();
    private List<HotelGalleryImageData> images = new ArrayList<>();
    private int totalCount;

    public HotelSummaryGalleryAdapter(WeakReference<Context> context) {
        this.context = context;
    }

    public PublishSubject<Integer> getClickMoreClickSubject() {
        return clickMoreClickSubject;
    }

    /** The thumbnails to show, out of totalCount pictures in all. */
    public void updateHotelGallery(List<HotelGalleryImageData> images, int totalCount) {
        this.images = images;
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last thumbnail becomes the more tile only when the total exceeds the shown count by
        // more than one. With 5 images and a total of 8 it is a more tile; with a total of 6 it
        // stays a plain image.
        return position == images.size() - 1 && totalCount > images.size() + 1 ? MORE : IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MORE) {
            return new HotelSummaryGalleryMoreViewHolder(inflater.inflate(R.layout.nu_hotel_summary_gallery_more_card, parent, false));
        }
        return new HotelGalleryImageViewHolder(inflater.inflate(R.layout.nu_hotel_gallery_image_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = images.get(position).getGalleryUrl();
        if (holder instanceof HotelSummaryGalleryMoreViewHolder) {
            GalleryMoreModel more = new GalleryMoreModel();
            more.setImageUrl(url);
            // Counts the pictures left out of the thumbnails: 8 in all with 5 shown gives "+3".
            more.setMoreText("+" + (totalCount - images.size()));
            ((HotelSummaryGalleryMoreViewHolder) holder).setViewModel(more);
        } else {
            ((HotelGalleryImageViewHolder) holder).setViewModel(url);
        }
        // Reads the position at tap time, not bind time, so it stays right after items move. It
        // can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> clickMoreClickSubject.onNext(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
