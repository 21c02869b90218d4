/*
 * Shows a form for one traveller, prefilled from the profile passed in its arguments, and
 * validates it on save. It then calls the user service with a blocking gRPC stub wrapped in an
 * Observable. On a SUCCESS response, the profile returned by the service is emitted on the updated
 * or deleted subject, and the dialog closes. Any other response code, or a failed call, shows a
 * message in the dialog and keeps it open. Callers subscribe to the subjects before a save or
 * delete can finish, since a PublishSubject does not replay to late subscribers.
 */
package com.ralnotec.sdk.universaltravellerprofile.controllers;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.gonuclei.userservices.proto.messages.TravellerProfileResponse;
import com.gonuclei.userservices.proto.services.TravellerProfileServiceGrpc;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adds a traveller to the user's saved travellers, or edits or deletes one, through the user
 * service. A saved traveller (with the id the service gave it) goes out on the updated subject with
 * whether it was an edit; a deleted one on the deleted subject.
 */
public class UniversalAddEditTravellerDialog extends DialogFragment {
    private static final String KEY_PROFILE = "traveller_profile";
    private static final String KEY_IS_EDIT = "is_edit";
    private static final String KEY_PASSPORT_REQUIRED = "passport_required";
    /**
     * Both dates are shown and parsed in this pattern, for example 05/03/1990.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Carries the saved profile paired with whether the dialog was opened as an edit.
     */
    private final PublishSubject<Pair<TravellerProfile, Boolean>> travellerProfileUpdatedSubject = PublishSubject.create();
    private final PublishSubject<TravellerProfile> travellerProfileDeletedSubject = PublishSubject.create();
    /**
     * Holds the running service call, which onDestroy disposes, so a response that arrives after
     * destruction is not delivered.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private TravellerProfile profile;
    private boolean isEdit;
    private boolean passportRequired;
    /**
     * Set in onCreateView; every field lookup goes through it, so the helpers below must only run
     * after the view exists.
     */
    private View view;

    /**
     * @param profile          the traveller (its traveller_type Adult, Child or Infant); id 0 for a new one
     * @param passportRequired an international trip: the passport number is asked for
     */
    public static UniversalAddEditTravellerDialog newInstance(TravellerProfile profile, boolean isEdit,
                                                              boolean passportRequired) {
        Bundle args = new Bundle();
        // The profile travels as protobuf bytes in the arguments Bundle, so a recreated fragment
        // can rebuild it in onCreate.
        args.putByteArray(KEY_PROFILE, profile.toByteArray());
        args.putBoolean(KEY_IS_EDIT, isEdit);
        args.putBoolean(KEY_PASSPORT_REQUIRED, passportRequired);
        UniversalAddEditTravellerDialog dialog = new UniversalAddEditTravellerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public PublishSubject<Pair<TravellerProfile, Boolean>> getTravellerProfileUpdatedSubject() {
        return travellerProfileUpdatedSubject;
    }

    public PublishSubject<TravellerProfile> getTravellerProfileDeletedSubject() {
        return travellerProfileDeletedSubject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            profile = TravellerProfile.parseFrom(requireArguments().getByteArray(KEY_PROFILE));
        } catch (InvalidProtocolBufferException e) {
            // Bytes that do not parse leave the form with an empty default profile instead of
            // crashing.
            profile = TravellerProfile.getDefaultInstance();
        }
        isEdit = requireArguments().getBoolean(KEY_IS_EDIT);
        passportRequired = requireArguments().getBoolean(KEY_PASSPORT_REQUIRED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.nu_dialog_traveller, container, false);
        ((TextView) view.findViewById(R.id.traveller_title)).setText(
                getString(isEdit ? R.string.nu_traveller_edit : R.string.nu_traveller_add, profile.getTravellerType()));
        for (int id : new int[]{R.id.traveller_mr, R.id.traveller_ms, R.id.traveller_mrs}) {
            RadioButton button = view.findViewById(id);
            // A button is checked only when its label equals the stored salutation, ignoring case.
            // If none match, none is checked and save fails on the title check.
            button.setChecked(button.getText().toString().equalsIgnoreCase(profile.getSalutation()));
        }
        text(R.id.traveller_first_name).setText(profile.getFirstName());
        text(R.id.traveller_last_name).setText(profile.getLastName());
        // The date of birth is only asked for Child and Infant travellers.
        text(R.id.traveller_dob).setVisibility(needsDateOfBirth() ? View.VISIBLE : View.GONE);
        // Zero means no date is stored, so the field keeps its layout default.
        if (profile.getDateOfBirth() != 0) {
            text(R.id.traveller_dob).setText(CalendarUtils.dateToString(new Date(profile.getDateOfBirth()), DATE_FORMAT));
        }
        text(R.id.traveller_passport).setVisibility(passportRequired ? View.VISIBLE : View.GONE);
        // The passport number is filled even when the field is hidden, and save writes it back
        // unchanged.
        text(R.id.traveller_passport).setText(profile.getPassportNumber());
        text(R.id.traveller_passport_expiry).setVisibility(passportRequired ? View.VISIBLE : View.GONE);
        if (profile.getPassportExpiry() != 0) {
            text(R.id.traveller_passport_expiry).setText(CalendarUtils.dateToString(new Date(profile.getPassportExpiry()), DATE_FORMAT));
        }
        text(R.id.traveller_nationality).setText(profile.getNationality());
        // Only an existing traveller can be deleted.
        view.findViewById(R.id.traveller_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.traveller_delete).setOnClickListener(v -> delete());
        view.findViewById(R.id.traveller_save).setOnClickListener(v -> save());
        return view;
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    private EditText text(int id) {
        return view.findViewById(id);
    }

    private boolean needsDateOfBirth() {
        return "Child".equalsIgnoreCase(profile.getTravellerType()) || "Infant".equalsIgnoreCase(profile.getTravellerType());
    }

    private String salutation() {
        int checked = ((RadioGroup) view.findViewById(R.id.traveller_salutation)).getCheckedRadioButtonId();
        // NO_ID means no button is checked; it maps to an empty string, which validate rejects.
        return checked == View.NO_ID ? "" : ((RadioButton) view.findViewById(checked)).getText().toString();
    }

    /** Checks the form; the first field in error gives the message. */
    private ValidationResultWrapper validate() {
        // The checks run in form order, and only the first failure's message is returned.
        if (salutation().isEmpty()) {
            return new ValidationResultWrapper(false, getString(R.string.nu_traveller_pick_title));
        }
        // Names allow letters of any script and spaces, at least one character after trimming.
        // "Anne Marie" passes; "O'Neil", "J2" and an empty field fail.
        String name = "[\\p{L} ]+";
        if (!text(R.id.traveller_first_name).getText().toString().trim().matches(name)
                || !text(R.id.traveller_last_name).getText().toString().trim().matches(name)) {
            return new ValidationResultWrapper(false, getString(R.string.nu_traveller_bad_name));
        }
        if (needsDateOfBirth() && parseDateOfBirth() == null) {
            return new ValidationResultWrapper(false, getString(R.string.nu_traveller_bad_dob));
        }
        // For an international trip, the passport needs both a number and an expiry that has not
        // passed.
        if (passportRequired && (text(R.id.traveller_passport).getText().toString().trim().isEmpty()
                || parsePassportExpiry() == null)) {
            return new ValidationResultWrapper(false, getString(R.string.nu_traveller_bad_passport));
        }
        return new ValidationResultWrapper(true, null);
    }

    private Date parseDateOfBirth() {
        Date date = parseDate(R.id.traveller_dob);
        // A future date is rejected. Today's date parses to midnight, which is before now, so it
        // is accepted.
        return date == null || date.after(new Date()) ? null : date;
    }

    /** A passport that has not expired yet. */
    private Date parsePassportExpiry() {
        Date date = parseDate(R.id.traveller_passport_expiry);
        // A date parses to midnight, so a passport expiring today is already before now and is
        // rejected.
        return date == null || date.before(new Date()) ? null : date;
    }

    private Date parseDate(int id) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ROOT);
        // Strict parsing makes 31/02/1990 fail instead of rolling over to March.
        format.setLenient(false);
        try {
            return format.parse(text(id).getText().toString().trim());
        } catch (ParseException e) {
            // An empty or malformed field gives null, which callers treat as invalid.
            return null;
        }
    }

    private void showError(String message) {
        TextView error = view.findViewById(R.id.traveller_error);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    private TravellerProfileServiceGrpc.TravellerProfileServiceBlockingStub stub() {
        // A new blocking stub on the application's gRPC channel is built on each call, inside the
        // supplier given to RpcCallUtil.
        return TravellerProfileServiceGrpc.newBlockingStub(
                NucleiApplication.getInstance().getComponent().getGrpcControlRoom().getChannel());
    }

    private void save() {
        ValidationResultWrapper result = validate();
        if (!result.isValid) {
            showError(result.validationMessage);
            return;
        }
        // Building from the original profile keeps fields the form does not show, such as its id,
        // so an edit updates the same traveller.
        TravellerProfile.Builder edited = profile.toBuilder()
                .setSalutation(salutation())
                .setFirstName(text(R.id.traveller_first_name).getText().toString().trim())
                .setLastName(text(R.id.traveller_last_name).getText().toString().trim())
                .setPassportNumber(text(R.id.traveller_passport).getText().toString().trim())
                .setNationality(text(R.id.traveller_nationality).getText().toString().trim());
        if (needsDateOfBirth()) {
            // validate has just accepted this field, so the re-parse is expected to return a date.
            edited.setDateOfBirth(parseDateOfBirth().getTime());
        }
        if (passportRequired) {
            edited.setPassportExpiry(parsePassportExpiry().getTime());
        }
        TravellerProfile request = edited.build();
        call(RpcCallUtil.getObservableIOToMain(() -> stub().addOrUpdateTravellerProfile(request)),
                saved -> travellerProfileUpdatedSubject.onNext(new Pair<>(saved, isEdit)));
    }

    private void delete() {
        // The profile as originally passed in is deleted; edits made in the form are ignored.
        call(RpcCallUtil.getObservableIOToMain(() -> stub().deleteTravellerProfile(profile)),
                travellerProfileDeletedSubject::onNext);
    }

    private void call(Observable<TravellerProfileResponse> call, io.reactivex.functions.Consumer<TravellerProfile> onDone) {
        // Save is disabled while a call runs, so a second save cannot start until this one
        // answers.
        view.findViewById(R.id.traveller_save).setEnabled(false);
        disposable.add(call.subscribe(response -> {
            view.findViewById(R.id.traveller_save).setEnabled(true);
            // A non-success code keeps the dialog open and shows the service's own message.
            if (response.getStatus().getResponseCode() != ResponseCode.SUCCESS) {
                showError(response.getStatus().getResponseMessage());
                return;
            }
            // The result is emitted before dismiss, so subscribers receive it while the dialog
            // still exists.
            onDone.accept(response.getTravellerProfile());
            dismiss();
        }, error -> {
            view.findViewById(R.id.traveller_save).setEnabled(true);
            // Transport failures show a generic message instead of the exception.
            showError(getString(R.string.nu_sdk_error_generic));
        }));
    }
}
