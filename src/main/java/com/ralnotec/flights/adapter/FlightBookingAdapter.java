/*
 * Lists flight bookings and turns taps on rows into events on a PublishSubject. Each bind
 * subscribes to clicks on the row view. A click pairs the booking at the bound position with that
 * position and pushes the pair to the subject. Callers get the subject from
 * getAdapterBookingsClickSubject and subscribe to it.
 */
package com.ralnotec.flights.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flights.databinding.NuItemFlightBookingsBinding;
import com.ralnotec.flights.viewholder.FlightBookingsViewHolder;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FlightBookingAdapter extends RecyclerView.Adapter<FlightBookingsViewHolder> {

  private static final String TAG = "FlightBookingAdapter";
  private List<FlightBookingDetails> bookingDetails;
  /**
   * Created once in the constructor and handed out as is, so, as with any PublishSubject,
   * subscribers only see clicks made after they subscribe.
   */
  private PublishSubject<Pair<FlightBookingDetails, Integer>> adapterBookingsClickSubject;

  public FlightBookingAdapter(List<FlightBookingDetails> bookingDetails) {
    this.bookingDetails = bookingDetails;
    adapterBookingsClickSubject = PublishSubject.create();
  }

  /**
   * The click payload o is ignored. The pair is read from the list at click time, using the
   * position captured at bind, so a tap on the third row emits (bookingDetails.get(2), 2).
   */
  private void emitBookingClick(int adapterPosition, Object o) throws Exception{
        Pair<FlightBookingDetails, Integer> flightBookingDetails =
            new Pair<>(bookingDetails.get(adapterPosition), adapterPosition);
        adapterBookingsClickSubject.onNext(flightBookingDetails);
      }

  public PublishSubject<Pair<FlightBookingDetails, Integer>> getAdapterBookingsClickSubject() {
    return adapterBookingsClickSubject;
  }

  @Override
  public int getItemCount() {
    return bookingDetails.size();
  }

  @Override
  public void onBindViewHolder(@NonNull FlightBookingsViewHolder holder, final int position) {
    RxViewUtil.click(holder.itemView)
        .subscribe(o -> emitBookingClick(position, o));
    holder.bind(bookingDetails.get(position));
  }

  @NonNull
  @Override
  public FlightBookingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    NuItemFlightBookingsBinding
        binding = NuItemFlightBookingsBinding.inflate(LayoutInflater.from(parent.getContext()));
    return new FlightBookingsViewHolder(binding);
  }
}
