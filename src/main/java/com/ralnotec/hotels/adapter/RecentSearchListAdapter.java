/*
 * Lists recent hotel searches and turns a tap on any row into an emission of that row's search on
 * the subject returned by getRecentSearchSubject. Each bind makes a click subscription. These are
 * tracked per holder in a map and held in a composite that exists only while the adapter is
 * attached to a RecyclerView. Detaching releases the composite and clears the map. The subject is
 * created once in the constructor and is not completed here, so it stays usable across attach
 * cycles.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.viewholder.RecentSearchesViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class RecentSearchListAdapter extends BaseHotelRecyclerViewAdapter<HotelSearch, RecentSearchesViewHolder> {

    private PublishSubject<HotelSearch> recentSearchSubject;
    private CompositeDisposable disposable;
    /**
     * Keeps each holder's current click subscription, so that a rebind can drop the old one
     * instead of stacking a second listener.
     */
    private final Map<RecentSearchesViewHolder, Disposable> rowClicks = new HashMap<>();

    public RecentSearchListAdapter() {
        recentSearchSubject = PublishSubject.create();
    }

    private void emitRecentSearch(int position, Object event) throws Exception {

        // The position is the one captured when the row was bound.
        recentSearchSubject.onNext(itemList.get(position));
    }

    public PublishSubject<HotelSearch> getRecentSearchSubject() {

        return recentSearchSubject;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
        // A new composite is made on each attach, since a composite that has been disposed
        // disposes anything later added to it.
        disposable = new CompositeDisposable();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onDetachedFromRecyclerView(recyclerView);
        RxUtil.onLifeCycleUnsubscribe(disposable);
        // Forgets the per-holder subscriptions that were handed to the composite released above.
        rowClicks.clear();
    }

    @NonNull
    @Override
    public RecentSearchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_search, new FrameLayout(parent.getContext()), false);
        return new RecentSearchesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentSearchesViewHolder viewHolder, int i) {

        super.onBindViewHolder(viewHolder, i);
        // Needs the disposable created in onAttachedToRecyclerView. Each bind replaces the
        // holder's previous subscription, and the current ones live until detach.
        Disposable previous = rowClicks.remove(viewHolder);
        if (previous != null) {
            // CompositeDisposable.remove also disposes the old subscription, so the holder stops
            // emitting for its former position.
            disposable.remove(previous);
        }
        // A holder first bound at position 2 and later rebound at 5 emits itemList.get(5) after
        // the rebind.
        Disposable click = RxViewUtil.click(viewHolder.itemView).subscribe(o ->
                emitRecentSearch(i, o));
        rowClicks.put(viewHolder, click);
        disposable.add(click);

    }
}
