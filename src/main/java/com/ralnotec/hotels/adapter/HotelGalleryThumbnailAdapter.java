/*
 * Publishes the position of each tapped thumbnail on a PublishSubject that callers subscribe to.
 * Each holder's click subscription is kept both in a CompositeDisposable and in a per-holder map.
 * On rebind, the holder's old subscription is removed before a new one is added. The composite is
 * created when the adapter attaches to a RecyclerView, and it must exist before any bind. It is
 * handed to RxUtil when the adapter detaches.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.viewholder.GalleryThumbnailViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class HotelGalleryThumbnailAdapter extends
        BaseHotelRecyclerViewAdapter<HotelGalleryModel, GalleryThumbnailViewHolder> {

    private static final String TAG = HotelGalleryThumbnailAdapter
            .class.getCanonicalName();
    /**
     * Emits positions only; it stores nothing, so subscribers see only clicks that happen after
     * they subscribe.
     */
    private PublishSubject<Integer> clickThumbnailSubject = PublishSubject.create();
    private CompositeDisposable disposable;
    /**
     * Weak keys let holders that RecyclerView discards be garbage collected without a manual
     * cleanup step.
     */
    private final Map<GalleryThumbnailViewHolder, Disposable> holderClicks = new WeakHashMap<>();

    /**
     * The click event object is ignored; only the position captured at bind time is emitted.
     */
    private void onThumbnailClicked(int position, Object object) throws Exception {
        clickThumbnailSubject.onNext(position);
    }

    public PublishSubject<Integer> getClickThumbnailSubject() {
        return clickThumbnailSubject;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new composite is made on each attach, so subscriptions added after a detach and
        // re-attach go into a fresh container.
        disposable = new CompositeDisposable();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxUtil.onLifeCycleUnsubscribe(disposable);
    }

    @NonNull
    @Override
    public GalleryThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_gallery_thumbnail, new FrameLayout(parent
                                .getContext()),
                        false);
        return new GalleryThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryThumbnailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Removing the previous subscription from the composite also disposes it, so a recycled
        // holder does not emit both its old and its new position.
        Disposable previous = holderClicks.get(holder);
        if (previous != null) {
            disposable.remove(previous);
        }
        Disposable click = RxViewUtil.click(holder.itemView).subscribe(o ->
                        onThumbnailClicked(position, o),
                e -> Logger.logException(TAG, e));
        holderClicks.put(holder, click);
        disposable.add(click);

    }
}
