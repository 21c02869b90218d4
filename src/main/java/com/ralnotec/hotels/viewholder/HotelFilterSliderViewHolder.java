/*
 * Drives the hotel filter slider. setViewModel binds a display String, stores the filter id and
 * HotelSliderFilterData, then configures the RangeBar. If the max display text parses to a
 * non-zero number, populatePriceOverRange sets the scale; otherwise populateRegular uses the
 * numeric maximum. Each path places the pins, writes formatted min and max texts and installs a
 * change listener. That listener stores the new selection and reports it with the filter id.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelFilterSliderLayoutBinding;
import com.gonuclei.hotels.proto.v1.message.HotelSliderFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class HotelFilterSliderViewHolder extends BaseHotelViewHolder<NuHotelFilterSliderLayoutBinding, String> {

    private String filterId;
    /**
     * Replaced by a rebuilt copy whenever an installed populate listener sees a pin change.
     */
    private HotelSliderFilterData mHotelSliderFilerData;
    /**
     * May be null, in which case pin changes still update the texts and stored data but report
     * nothing.
     */
    private IHotelFilterSelectionListener listener;

    public HotelFilterSliderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.d0;
    }

    public void setListener(IHotelFilterSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are assigned before setRangeBarValue because it reads mHotelSliderFilerData.
     * setListener can come before or after this call, since the callbacks read the field when they
     * fire.
     */
    public void setViewModel(String filterId, String stringData, HotelSliderFilterData viewModel) {
        super.setViewModel(stringData);
        this.filterId = filterId;
        this.mHotelSliderFilerData = viewModel;
        setRangeBarValue();
    }

    private void setRangeBarValue() {
        final RangeBar rangeBar = getViewDataBinding().getRoot().findViewById(R.id.q1);
        // A minimum of 0 leaves range mode off. setFormattedText reads this mode back through
        // isRangeBar to choose the currency or km format.
        if (mHotelSliderFilerData.getMinRange() == 0) {
            rangeBar.setRangeBarEnabled(false);
        } else {
            rangeBar.setRangeBarEnabled(true);
        }
        final TextView minPriceTextView = getViewDataBinding().getRoot().findViewById(R.id.y3);
        final TextView maxPriceTextView = getViewDataBinding().getRoot().findViewById(R.id.x3);
        rangeBar.setDrawTicks(false);
        // Pins show their raw tick value unchanged.
        rangeBar.setPinTextFormatter(HotelFilterSliderViewHolder::passThrough);
        rangeBar.setTickStart(0);
        rangeBar.setTickInterval(1);
        // This listener only updates the texts, and the populate method called below installs a
        // listener that replaces it.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String
                    leftPinValue, String rightPinValue) {
                setFormattedText(maxPriceTextView, rightPinValue);
                setFormattedText(minPriceTextView, leftPinValue);
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {
            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {
            }
        });
        // An empty max display text counts as 0, and a non-numeric one makes parseFloat throw
        // NumberFormatException. For example, "5000" takes the over-range path, while "" or "0"
        // take the regular path.
        float maxAmountInFloat = TextUtils.isEmpty(mHotelSliderFilerData.getMaxDisplayText()) ? 0.0f :
                Float.parseFloat(mHotelSliderFilerData.getMaxDisplayText());
        if (maxAmountInFloat != 0.0f) {
            populatePriceOverRange(rangeBar, minPriceTextView, maxPriceTextView);
        } else {
            populateRegular(rangeBar, minPriceTextView, maxPriceTextView);
        }
    }

    private void populatePriceOverRange(final RangeBar rangeBar, final TextView minPriceTextView, final TextView maxPriceTextView) {
        final float maxValue = Float.parseFloat(mHotelSliderFilerData.getMaxDisplayText());
        rangeBar.setTickEnd(maxValue);
        rangeBar.setTickStart(mHotelSliderFilerData.getMinRange());
        rangeBar.setTickInterval(10.0f);
        // A selected value of 0 means no selection, so both must be non-zero to restore saved
        // pins. With min range 500, max text "5000" and no selection, the pins go to 500 and 5000.
        if (mHotelSliderFilerData.getSelectedMin() != 0.0f && mHotelSliderFilerData.getSelectedMax() != 0.0f) {
            rangeBar.setRangePinsByValue(mHotelSliderFilerData.getSelectedMin(), mHotelSliderFilerData.getSelectedMax());
        } else {
            rangeBar.setRangePinsByValue(mHotelSliderFilerData.getMinRange(), maxValue);
        }
        String maxValueToDisplay = mHotelSliderFilerData.getMaxDisplayText();
        // A selected max of 2999.6 is below 5000, so it rounds and displays as "3000". A selection
        // at the top of the scale keeps the max display text.
        if (mHotelSliderFilerData.getSelectedMax() != 0.0f && mHotelSliderFilerData.getSelectedMax() < maxValue) {
            maxValueToDisplay = String.valueOf(Math.round(mHotelSliderFilerData.getSelectedMax()));
        }
        setFormattedText(minPriceTextView, rangeBar.getLeftPinValue());
        setFormattedText(maxPriceTextView, maxValueToDisplay);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String
                    leftPinValue, String rightPinValue) {
                // A right pin at or beyond maxValue shows the max display text rather than the pin
                // value, the same rule used for the initial text.
                if (Float.valueOf(rightPinValue) >= maxValue) {
                    setFormattedText(maxPriceTextView, mHotelSliderFilerData.getMaxDisplayText());
                } else {
                    setFormattedText(maxPriceTextView, rightPinValue);
                }
                setFormattedText(minPriceTextView, leftPinValue);
                // Protobuf messages are immutable, so the new selection is stored by building a
                // fresh message from a builder copy.
                HotelSliderFilterData.Builder hotelSliderBuilder = mHotelSliderFilerData.toBuilder();
                mHotelSliderFilerData = hotelSliderBuilder
                        .setSelectedMax(Float.parseFloat(rightPinValue))
                        .setSelectedMin(Float.parseFloat(leftPinValue)).build();
                if (listener != null) {
                    listener.updateSliderData(filterId, mHotelSliderFilerData);
                }
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {

            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {

            }
        });
    }

    /**
     * Uses the numeric min and max range fields directly, so the max text simply mirrors the right
     * pin.
     */
    private void populateRegular(final RangeBar rangeBar, final TextView minPriceTextView, final TextView maxPriceTextView) {
        rangeBar.setTickEnd(mHotelSliderFilerData.getMaxRange());
        rangeBar.setTickStart(mHotelSliderFilerData.getMinRange());
        rangeBar.setTickInterval(10.0f);
        if (mHotelSliderFilerData.getSelectedMin() != 0.0f && mHotelSliderFilerData.getSelectedMax() != 0.0f) {
            rangeBar.setRangePinsByValue(mHotelSliderFilerData.getSelectedMin(), mHotelSliderFilerData.getSelectedMax());
        } else {
            rangeBar.setRangePinsByValue(mHotelSliderFilerData.getMinRange(), mHotelSliderFilerData.getMaxRange());
        }
        setFormattedText(minPriceTextView, rangeBar.getLeftPinValue());
        setFormattedText(maxPriceTextView, rangeBar.getRightPinValue());
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String
                    leftPinValue, String rightPinValue) {
                setFormattedText(maxPriceTextView, rightPinValue);
                setFormattedText(minPriceTextView, leftPinValue);
                HotelSliderFilterData.Builder hotelSliderBuilder = mHotelSliderFilerData.toBuilder();
                mHotelSliderFilerData = hotelSliderBuilder
                        .setSelectedMax(Float.parseFloat(rightPinValue))
                        .setSelectedMin(Float.parseFloat(leftPinValue)).build();
                if (listener != null) {
                    listener.updateSliderData(filterId, mHotelSliderFilerData);
                }
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {

            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {

            }
        });
    }

    // Range mode shows a rupee amount, otherwise a distance in km
    private void setFormattedText(final TextView minTextView, String value) {
        RangeBar rangeBar1 = getViewDataBinding().getRoot().findViewById(R.id.q1);
        String formattedValue;
        // Float.valueOf throws NumberFormatException on non-numeric text, so callers must pass a
        // pin value or a numeric display text.
        float valueInFloat = Float.valueOf(value);
        if (rangeBar1.isRangeBar()) {
            // Zero decimals round the value, and the comma flag groups thousands by the default
            // locale. For example, 12345.6 shows as 12,346 after the symbol under comma grouping.
            formattedValue = String.format("\u20B9%,.0f", valueInFloat);
        } else {
            // For example, 7.4 shows as "7 Km".
            formattedValue = String.format("%.0f Km", valueInFloat);
        }
        ViewUtils.setText(minTextView, formattedValue);
    }

    /**
     * Matches the String-to-String shape, so it can be passed to setPinTextFormatter as a method
     * reference.
     */
    public static String passThrough(String value) {
        return value;
    }
}
