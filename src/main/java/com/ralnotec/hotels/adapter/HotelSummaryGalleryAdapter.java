package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.hotels.model.GalleryMoreModel;
import com.ralnotec.hotels.viewholder.BaseHotelViewHolder;
import com.ralnotec.hotels.viewholder.HotelGalleryImageViewHolder;
import com.ralnotec.hotels.viewholder.HotelSummaryGalleryMoreViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnails beside a hotel's main picture. When the gallery holds more pictures than are
 * shown, the last thumbnail carries their count. A tap hands the thumbnail's position on.
 */
public class HotelSummaryGalleryAdapter extends RecyclerView.Adapter<BaseHotelViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_MORE = 1;
    /** The main picture and the thumbnails. */
    private static final int SHOWN = 5;

    private final WeakReference<Context> context;
    private final PublishSubject<Integer> clickMoreClickSubject = PublishSubject.create();
    private List<HotelGalleryImageData> images = new ArrayList<>();
    private int gallerySize;

    public HotelSummaryGalleryAdapter(WeakReference<Context> context) {
        this.context = context;
    }

    public void updateHotelGallery(List<HotelGalleryImageData> images, int gallerySize) {
        this.images = images;
        this.gallerySize = gallerySize;
        notifyDataSetChanged();
    }

    public PublishSubject<Integer> getClickMoreClickSubject() {
        return clickMoreClickSubject;
    }

    @Override
    public int getItemViewType(int position) {
        return position == images.size() - 1 && gallerySize > SHOWN ? TYPE_MORE : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public BaseHotelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MORE) {
            View view = inflater.inflate(R.layout.nu_hotel_summary_gallery_more_card, parent, false);
            return new HotelSummaryGalleryMoreViewHolder(view);
        }
        View view = inflater.inflate(R.layout.nu_hotel_gallery_image_card, parent, false);
        return new HotelGalleryImageViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseHotelViewHolder holder, int position) {
        String url = images.get(position).getGalleryUrl();
        if (holder instanceof HotelSummaryGalleryMoreViewHolder) {
            GalleryMoreModel more = new GalleryMoreModel();
            more.setImageUrl(url);
            more.setMoreText("+" + (gallerySize - SHOWN));
            holder.setViewModel(more, position, getItemCount());
        } else {
            holder.setViewModel(url, position, getItemCount());
        }
        holder.itemView.setOnClickListener(v -> clickMoreClickSubject.onNext(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
