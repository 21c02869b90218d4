/*
 * Binds one cancellation amount row and makes its message and amount text bold when it is the
 * first of several rows.
 */
package com.ralnotec.hotels.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuBookingCancelListAmountCardBinding;
import com.gonuclei.hotels.proto.v1.message.CancelDetailData;

public class BookingCancelDataViewHolder extends BaseHotelViewHolder<NuBookingCancelListAmountCardBinding, CancelDetailData> {

    public BookingCancelDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.f;
    }

    public void setTextStyle(CancelDetailData viewModel, boolean isSetBold) {
        super.setViewModel(viewModel);
        TextView message = getViewDataBinding().b;
        TextView amount = getViewDataBinding().a;
        if (isSetBold) {
            message.setTypeface(message.getTypeface(), Typeface.BOLD);
            amount.setTypeface(amount.getTypeface(), Typeface.BOLD);
        } else {
            // Deriving a NORMAL face from the current one clears the bold style set when this
            // holder last showed a first row and is now reused for another row.
            message.setTypeface(Typeface.create(message.getTypeface(), Typeface.NORMAL));
            amount.setTypeface(Typeface.create(amount.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public void setViewModel(CancelDetailData viewModel) {
        super.setViewModel(viewModel);
        // With 3 rows, position 0 is bold and positions 1 and 2 are normal, and a single row stays
        // normal. position and listSize change only through the three-argument setViewModel, so
        // the one-argument path uses their last values.
        setTextStyle(viewModel, listSize > 1 && position == 0);
    }
}
