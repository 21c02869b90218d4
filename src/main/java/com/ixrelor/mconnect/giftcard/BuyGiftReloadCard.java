/*
 * Collects the details for buying a gift or reloadable card, fetches the charges, and hands
 * everything to a shared confirmation screen. onCreate binds the form, fills the beneficiary,
 * address and purchaser fields from ApplicationReference.getCustomerDetails(), fills the
 * funding-account list and requests that account's balance. The radio-group handlers keep the
 * single-letter codes in cardCategory, cardSubType, gender and nameTitle in step with the checked
 * buttons. Proceed runs a chain: amount-range and balance check, a getGiftCardCharges request, a
 * net-total check in responsehandler, field validation, a terms dialog, then showConfirmation,
 * which fills ApplicationReference.confirmArray and starts FundTrfConfirmation. Requests go
 * through serverCall, and process_submit and responsehandler branch on the same call names.
 */
package com.ixrelor.mconnect.giftcard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.R;
import com.ixrelor.mconnect.common.CommonActivity;
import com.ixrelor.mconnect.common.MaterialBetterSpinner;
import com.ixrelor.mconnect.fundtransfer.FundTrfConfirmation;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Form state lives in public fields that the lambdas and callbacks below read at the moment they
 * run, so a field changed while a request or dialog is pending affects what that request or dialog
 * later uses.
 */
public class BuyGiftReloadCard extends CommonActivity {
    /**
     * Set to this instance in onCreate. The touch and dialog code, the runOnUiThread calls and the
     * commonContext assignments all go through it, so it refers to the most recently created
     * instance.
     */
    public static Activity activity;
    public TextView pageTitle, availableBalanceLabel, availableBalanceView;
    public MaterialBetterSpinner fundAccountSpinner;
    public EditText purchaserFirstName,purchaserLastName, dateOfBirth, address1, address2, country, state, city,
            pinCode, mobileNumber, beneficiaryEmail, purchaserEmail, beneficiaryMobile, purchaserMobile,
            beneficiaryFirstName, beneficiaryLastName, beneficiaryState, beneficiaryCity, beneficiaryPinCode;
    public EditText debitAmount,courierCharges,insuranceCharges,serviceCharges,netDebitAmount ;
    public Button proceedButton, cancelButton;
    public RadioGroup cardTypeGroup, cardSubTypeGroup, titleGroup, genderGroup, selfGroup;
    public RadioButton virtualRadio , physicalRadio, giftRadio, reloadableRadio, mrRadio, msRadio, mrsRadio,maleRadio,
            femaleRadio, otherRadio, selfYesRadio, selfNoRadio;
    public TextView cardCategoryLabel, cardTypeLabel, genderLabel, beneficiaryTitleLabel, beneficiaryDetailsLabel,
            purchaserDetailsLabel, selfGroupTitle, amountChargesLabel;
    public CardView cardView1, cardView2, cardView3;
    public ImageView giftCardInfoIcon;
    public EditText beneficiaryEmailInput;
    /**
     * Start date for the date-of-birth picker: today's date from onCreate, replaced by the parsed
     * field value whenever the field is non-empty. pickerMonth is 0-based, as Calendar and
     * DatePickerDialog use it.
     */
    public int pickerDay, pickerMonth, pickerYear;
    /**
     * Zero-padded day and month built in onDateSet, e.g. day 7 and month index 2 give "07" and
     * "03".
     */
    public String dayText,monthText;
    /**
     * Per-card amount limits taken from the customer details' amtDtl array. Each entry is matched
     * on cardType and cardSubType in onProceedClick. The field stays null when the key is absent,
     * and then no limit entry matches.
     */
    public JSONArray amountDetails;
    /**
     * Codes sent to the server and the confirmation screen: category "G" or "R", sub type "V" or
     * "P", gender "M", "F" or "O", title "MR", "MS" or "MRS". The radio listeners keep them in
     * step with the checked buttons.
     */
    public String cardCategory = "";
    public String cardSubType = "";
    public String gender = "";
    public String nameTitle = "";
    /**
     * Raw AvailBal text from the last balance response, reformatted by format() once it reaches
     * the UI thread. availableBalance holds the same value rounded to a whole number.
     */
    public String availableBalanceText = "";
    public int availableBalance = 0;
    public String emailRegex = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_gift_reload_card);
        // Any exception raised during setup lands in the catch at the end, which shows an alert
        // through showAlertBoxClose instead of leaving a half-bound form.
        try {
            activity = BuyGiftReloadCard.this;
            pageTitle = findViewById(R.id.title);
            availableBalanceLabel = findViewById(R.id.lblavlbalance);
            availableBalanceView = findViewById(R.id.avlbalance);

            fundAccountSpinner = findViewById(R.id.fromaccntSpinner);
            purchaserFirstName = findViewById(R.id.purchaser_name);
            purchaserLastName = findViewById(R.id.purchaser_lname);
            dateOfBirth = findViewById(R.id.purchaser_dob);
            address1 = findViewById(R.id.address1);
            address2 = findViewById(R.id.address2);
            country = findViewById(R.id.country);
            state = findViewById(R.id.state);
            city = findViewById(R.id.city);
            pinCode = findViewById(R.id.pincode);
            mobileNumber = findViewById(R.id.mobilenumber);
            beneficiaryEmail = findViewById(R.id.emailid);
            beneficiaryEmailInput = findViewById(R.id.bemaildid);
            purchaserEmail = findViewById(R.id.pemailid);
            beneficiaryMobile = findViewById(R.id.bmobilenum);
            purchaserMobile = findViewById(R.id.pmobilenum);
            beneficiaryFirstName = findViewById(R.id.benificiaryFName);
            beneficiaryLastName = findViewById(R.id.benificiaryLName);
            beneficiaryState = findViewById(R.id.bstate);
            beneficiaryCity = findViewById(R.id.bcity);
            beneficiaryPinCode = findViewById(R.id.bpincode);

            debitAmount = findViewById(R.id.debitamount);
            insuranceCharges = findViewById(R.id.insurancecharges);
            courierCharges = findViewById(R.id.couriercharges);
            serviceCharges = findViewById(R.id.servicecharges);
            netDebitAmount = findViewById(R.id.netdebitamount);

            proceedButton = findViewById(R.id.proceed);
            cancelButton = findViewById(R.id.cancel);

            // The ids are crossed with the field names: cardSubTypeGroup is bound to
            // R.id.cardTypeGroup (virtual/physical) and cardTypeGroup to R.id.cardGroup
            // (gift/reloadable), which matches the ids each handler checks.
            cardSubTypeGroup = findViewById(R.id.cardTypeGroup);
            virtualRadio = findViewById(R.id.virtual);
            physicalRadio = findViewById(R.id.physical);
            cardTypeGroup = findViewById(R.id.cardGroup);
            giftRadio = findViewById(R.id.gift);
            reloadableRadio = findViewById(R.id.relodable);
            titleGroup = findViewById(R.id.titleGroup);
            maleRadio = findViewById(R.id.male);
            femaleRadio = findViewById(R.id.female);
            otherRadio = findViewById(R.id.other);
            selfGroupTitle = findViewById(R.id.selfGrouptitle);
            selfGroup = findViewById(R.id.selfGroup);
            selfYesRadio = findViewById(R.id.selfYes);
            selfNoRadio = findViewById(R.id.selfNo);
            selfGroupTitle.setTypeface(ApplicationReference.font1);
            selfYesRadio.setTypeface(ApplicationReference.font2);
            selfNoRadio.setTypeface(ApplicationReference.font2);
            genderGroup = findViewById(R.id.genderGroup);
            mrRadio = findViewById(R.id.mr);
            msRadio = findViewById(R.id.ms);
            mrsRadio = findViewById(R.id.mrs);

            cardTypeLabel = findViewById(R.id.cardtype);
            cardCategoryLabel = findViewById(R.id.cardcategory);
            genderLabel = findViewById(R.id.gendertv);
            beneficiaryTitleLabel = findViewById(R.id.beneftitle);

            cardView1 = findViewById(R.id.card_view1);
            cardView2 = findViewById(R.id.card_view2);
            cardView3 = findViewById(R.id.card_view3);
            cardView3 = findViewById(R.id.card_view4);
            giftCardInfoIcon = findViewById(R.id.giftcardInfo);
            beneficiaryDetailsLabel = findViewById(R.id.benefdetails);
            purchaserDetailsLabel = findViewById(R.id.purchaserdetails);
            amountChargesLabel = findViewById(R.id.amount_charges);
            //Typefaces
            pageTitle.setTypeface(ApplicationReference.font1);
            fundAccountSpinner.setTypeface(ApplicationReference.font2);
            purchaserFirstName.setTypeface(ApplicationReference.font2);
            purchaserLastName.setTypeface(ApplicationReference.font2);
            dateOfBirth.setTypeface(ApplicationReference.font2);
            address1.setTypeface(ApplicationReference.font2);
            address2.setTypeface(ApplicationReference.font2);
            country.setTypeface(ApplicationReference.font2);
            state.setTypeface(ApplicationReference.font2);
            city.setTypeface(ApplicationReference.font2);
            pinCode.setTypeface(ApplicationReference.font2);
            mobileNumber.setTypeface(ApplicationReference.font2);

            beneficiaryFirstName.setTypeface(ApplicationReference.font2);
            beneficiaryLastName.setTypeface(ApplicationReference.font2);
            beneficiaryState.setTypeface(ApplicationReference.font2);
            beneficiaryCity.setTypeface(ApplicationReference.font2);
            beneficiaryPinCode.setTypeface(ApplicationReference.font2);

            debitAmount.setTypeface(ApplicationReference.font2);
            courierCharges.setTypeface(ApplicationReference.font2);
            insuranceCharges.setTypeface(ApplicationReference.font2);
            serviceCharges.setTypeface(ApplicationReference.font2);
            netDebitAmount.setTypeface(ApplicationReference.font2);

            beneficiaryEmail.setTypeface(ApplicationReference.font2);
            beneficiaryEmailInput.setTypeface(ApplicationReference.font2);
            purchaserEmail.setTypeface(ApplicationReference.font2);
            purchaserMobile.setTypeface(ApplicationReference.font2);
            beneficiaryMobile.setTypeface(ApplicationReference.font2);

            proceedButton.setTypeface(ApplicationReference.font3);
            cancelButton.setTypeface(ApplicationReference.font3);
            beneficiaryDetailsLabel.setTypeface(ApplicationReference.font1);
            purchaserDetailsLabel.setTypeface(ApplicationReference.font1);
            amountChargesLabel.setTypeface(ApplicationReference.font1);
            cardCategoryLabel.setTypeface(ApplicationReference.font2);
            cardTypeLabel.setTypeface(ApplicationReference.font2);
            genderLabel.setTypeface(ApplicationReference.font2);
            beneficiaryTitleLabel.setTypeface(ApplicationReference.font2);

            // Removing the key listener leaves these charge fields displayable but not typeable
            // from the keyboard.
            courierCharges.setOnKeyListener(null);
            insuranceCharges.setOnKeyListener(null);
            serviceCharges.setOnKeyListener(null);
            netDebitAmount.setOnKeyListener(null);

            // The picker starts at today only until the field holds a date; the touch handler then
            // parses the field instead.
            final Calendar c = Calendar.getInstance();
            pickerYear = c.get(Calendar.YEAR);
            pickerMonth = c.get(Calendar.MONTH);
            pickerDay = c.get(Calendar.DAY_OF_MONTH);

            // With no key listener the field accepts no typing, so the date can be set only
            // through the picker opened on touch-up. While the field is disabled, Android does not
            // deliver touch events to its OnTouchListener, so the picker opens only after "No" is
            // chosen in the self group.
            dateOfBirth.setKeyListener(null);
            dateOfBirth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_range, 0);
            dateOfBirth.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Only the finger-up event opens the picker, so one tap gives one dialog.
                        // Returning true consumes the event.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            hideSoftKeyboard(activity);
                            // Example: "07-03-1990" gives pickerDay 7, pickerMonth 2 and
                            // pickerYear 1990, so the dialog opens on the date already shown.
                            if (!String.valueOf(dateOfBirth.getText()).equalsIgnoreCase("")) {
                                // stored as dd-MM-yyyy with a 1-based month; the picker expects 0-based
                                String[] dadob = dateOfBirth.getText().toString().split("-");
                                pickerDay = Integer.parseInt(dadob[0]);
                                pickerMonth = Integer.parseInt(dadob[1]) - 1;
                                pickerYear = Integer.parseInt(dadob[2]);
                            }
                            DatePickerDialog dialog = new DatePickerDialog(activity,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                              int dayOfMonth) {
                                            // Writes back in the same dd-MM-yyyy form that the
                                            // parser above reads, e.g. year 1990, monthOfYear 2
                                            // and dayOfMonth 7 become "07-03-1990".
                                            dayText = String.format("%02d", (dayOfMonth));
                                            monthText = String.format("%02d", (monthOfYear + 1));
                                            dateOfBirth.setText(dayText + "-" + monthText + "-" + year);
                                        }
                                    }, pickerYear, pickerMonth, pickerDay);
                            // Caps the picker at the present moment, so no future birth date can
                            // be chosen.
                            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            dialog.show();
                            return true;
                        }
                    } catch (Exception e) {
                    }
                    // Reached for every event other than finger-up, and also when the parsing or
                    // dialog code throws, e.g. a stored date that does not split into three
                    // numeric parts. The event is then passed on and no picker appears.
                    return false;
                }
            });
            // The listeners are attached before the default checks below, so those setChecked
            // calls already run the handlers. The explicit assignments after them set the same
            // codes again.
            cardTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onCardTypeChanged(group, checkedId));
            cardSubTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onCardSubTypeChanged(group, checkedId));
            genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
            titleGroup.setOnCheckedChangeListener((group, checkedId) -> onTitleChanged(group, checkedId));

            // No default is checked here for the self group. onCardTypeChanged checks "Yes" when
            // the reloadable card is chosen.
            selfGroup.setOnCheckedChangeListener((group, checkedId) -> onSelfGroupChanged(group, checkedId));
            
            // Same visibility that onTitleChanged sets for MR, the default title: male and other
            // visible, female hidden.
            maleRadio.setVisibility(View.VISIBLE);
            femaleRadio.setVisibility(View.GONE);
            otherRadio.setVisibility(View.VISIBLE);

            giftRadio.setChecked(true);
            virtualRadio.setChecked(true);
            mrRadio.setChecked(true);
            maleRadio.setChecked(true);

            //initialize default value
            cardCategory = "G";
            cardSubType = "V";
            gender = "M";
            nameTitle = "MR";

            giftCardInfoIcon.setOnClickListener(view -> onGiftCardInfoClick(view));
            // The same customer record that onSelfGroupChanged re-reads when "Yes" is chosen. Each
            // field is filled only when its key exists, so a missing key leaves that field as the
            // layout left it.
            AbstractMap customerDataResponse = (JSONObject) ApplicationReference.getCustomerDetails();
            if (customerDataResponse.containsKey("firstName")) {
                beneficiaryFirstName.setText(customerDataResponse.get("firstName").toString());
            }
            if (customerDataResponse.containsKey("lastName")) {
                beneficiaryLastName.setText(customerDataResponse.get("lastName").toString());
            }
            if (customerDataResponse.containsKey("commAddr1")) {
                address1.setText(customerDataResponse.get("commAddr1").toString());
            }
            if (customerDataResponse.containsKey("commAddr2")) {
                address2.setText(customerDataResponse.get("commAddr2").toString());
            }
            if (customerDataResponse.containsKey("commCountry")) {
                country.setText(customerDataResponse.get("commCountry").toString());
            }
            if (customerDataResponse.containsKey("commState")) {
                state.setText(customerDataResponse.get("commState").toString());
            }
            if (customerDataResponse.containsKey("commCity")) {
                city.setText(customerDataResponse.get("commCity").toString());
            }
            if (customerDataResponse.containsKey("commPinCode")) {
                pinCode.setText(customerDataResponse.get("commPinCode").toString());
            }
            if (customerDataResponse.containsKey("mobNum")) {
                mobileNumber.setText(customerDataResponse.get("mobNum").toString());
            }
            if (customerDataResponse.containsKey("custDob")) {
                dateOfBirth.setText(customerDataResponse.get("custDob").toString());
            }
            if (customerDataResponse.containsKey("emailId")) {
                beneficiaryEmail.setText(customerDataResponse.get("emailId").toString());
            }
            // Limits are read only here, so the amount ranges come from the customer record as it
            // was when the form opened.
            if (customerDataResponse.containsKey("amtDtl")) {
                amountDetails = (JSONArray) customerDataResponse.get("amtDtl");
            }
            // Country is overwritten with INDIA after the fill, replacing any commCountry value,
            // and cannot be typed into.
            country.setKeyListener(null);
            country.setText("INDIA");
            // The form starts as a purchase for self, so the beneficiary fields start locked to
            // the customer's own data. This is the same state that onSelfGroupChanged sets for
            // "Yes".
            beneficiaryFirstName.setEnabled(false);
            beneficiaryLastName.setEnabled(false);
            dateOfBirth.setEnabled(false);
            mobileNumber.setEnabled(false);
            beneficiaryEmail.setEnabled(false);
            address1.setEnabled(false);
            address2.setEnabled(false);
            city.setEnabled(false);
            state.setEnabled(false);
            country.setEnabled(false);
            pinCode.setEnabled(false);
            // Purchaser fields are filled once from the values loaded above and made non-typeable.
            // The self-group handlers never touch them, so they keep the customer's own name,
            // mobile and email when the beneficiary changes.
            purchaserFirstName.setKeyListener(null);
            purchaserMobile.setKeyListener(null);
            purchaserEmail.setKeyListener(null);
            // The purchaser name is the first and last name joined by one space.
            purchaserFirstName.setText(beneficiaryFirstName.getText()+" "+beneficiaryLastName.getText());
            purchaserMobile.setText(String.valueOf(mobileNumber.getText()));
            purchaserEmail.setText(String.valueOf(beneficiaryEmail.getText()));

            proceedButton.setOnClickListener(view -> onProceedClick(view));
            cancelButton.setOnClickListener(view -> onCancelClick(view));

            // Fills the account list and, when at least one account is found, requests the balance
            // of the first one.
            loadAcList();

            // When an accessibility service is on, long-press on the account list goes to
            // commonLongClickEvent. If no account was preselected and loadDefaultFromAc returns
            // true, the balance is requested.
            if( ((AccessibilityManager)getSystemService("accessibility")).isEnabled()){
                fundAccountSpinner.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return commonLongClickEvent(view);
                    }
                });
                if ( String.valueOf(fundAccountSpinner.getText()).equalsIgnoreCase("") && loadDefaultFromAc(fundAccountSpinner)) {
                    serverCall("getAccountBalance");
                }
            }
        }
        catch (Exception e)
        {
            showAlertBoxClose("Unable to load details, please try again");
        }
    }

    /**
     * Each pick from the account list refreshes the balance. The request reads the spinner's new
     * text in process_submit.
     */
    private void onAccountSelected(AdapterView parent, View view, int position, long id){
        serverCall("getAccountBalance");
    }
    /**
     * Gift shows the self question. Reloadable hides it and forces "Yes", so a reloadable card
     * goes with the customer's own details, which the "Yes" handler refills and locks.
     */
    private void onCardTypeChanged(RadioGroup group,
                                   int checkedId){
        if (checkedId == R.id.gift) {
            cardCategory = "G";
            selfGroupTitle.setVisibility(View.VISIBLE);
            selfGroup.setVisibility(View.VISIBLE);
        }else if(checkedId == R.id.relodable){
            cardCategory = "R";
            selfGroupTitle.setVisibility(View.GONE);
            selfGroup.setVisibility(View.GONE);
            selfYesRadio.setChecked(true);
        }
    }

    private void onCardSubTypeChanged(RadioGroup group,
                                      int checkedId){
        // Ids other than the two buttons leave the previous code in place.
        if(checkedId == R.id.virtual){
            cardSubType = "V";
        }else if(checkedId == R.id.physical){
            cardSubType = "P";
        }
    }

    private void onGenderChanged(RadioGroup group,
                                 int checkedId){
        // Runs both for user taps and for the setChecked calls in onTitleChanged.
        if(checkedId == R.id.male){
            gender = "M";
        }else if(checkedId == R.id.female){
            gender = "F";
        }else if(checkedId == R.id.other){
            gender = "O";
        }
    }

    /**
     * Each title also picks and limits the gender: MR checks male and hides female, while MS and
     * MRS check female and hide male. Other stays visible in every case. Checking a radio here
     * fires onGenderChanged, so gender follows, e.g. MS sets gender to "F".
     */
    private void onTitleChanged(RadioGroup group,
                                int checkedId){
        if (checkedId == R.id.mr) {
            nameTitle = "MR";
            maleRadio.setChecked(true);
            maleRadio.setVisibility(View.VISIBLE);
            femaleRadio.setVisibility(View.GONE);
            otherRadio.setVisibility(View.VISIBLE);
        }else if(checkedId == R.id.ms){
            nameTitle = "MS";
            femaleRadio.setChecked(true);
            maleRadio.setVisibility(View.GONE);
            femaleRadio.setVisibility(View.VISIBLE);
            otherRadio.setVisibility(View.VISIBLE);
        }else if(checkedId == R.id.mrs){
            nameTitle = "MRS";
            femaleRadio.setChecked(true);
            maleRadio.setVisibility(View.GONE);
            femaleRadio.setVisibility(View.VISIBLE);
            otherRadio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "Yes" locks the beneficiary fields and refills them from the customer record, as onCreate
     * does. "No" unlocks them and clears every one except country, which is reset to INDIA and
     * stays non-typeable.
     */
    private void onSelfGroupChanged(RadioGroup group,
                                    int checkedId){
        if (checkedId == R.id.selfYes) {
            beneficiaryFirstName.setEnabled(false);
            beneficiaryLastName.setEnabled(false);
            dateOfBirth.setEnabled(false);
            mobileNumber.setEnabled(false);
            beneficiaryEmail.setEnabled(false);
            address1.setEnabled(false);
            address2.setEnabled(false);
            city.setEnabled(false);
            state.setEnabled(false);
            country.setEnabled(false);
            pinCode.setEnabled(false);
            // The record is re-read on each "Yes", so values typed under "No" are replaced by the
            // customer's own values.
            AbstractMap customerDataResponse = (JSONObject) ApplicationReference.getCustomerDetails();
            if (customerDataResponse.containsKey("firstName")) {
                beneficiaryFirstName.setText(customerDataResponse.get("firstName").toString());
            }
            if (customerDataResponse.containsKey("lastName")) {
                beneficiaryLastName.setText(customerDataResponse.get("lastName").toString());
            }
            if (customerDataResponse.containsKey("commAddr1")) {
                address1.setText(customerDataResponse.get("commAddr1").toString());
            }
            if (customerDataResponse.containsKey("commAddr2")) {
                address2.setText(customerDataResponse.get("commAddr2").toString());
            }
            if (customerDataResponse.containsKey("commCountry")) {
                country.setText(customerDataResponse.get("commCountry").toString());
            }
            if (customerDataResponse.containsKey("commState")) {
                state.setText(customerDataResponse.get("commState").toString());
            }
            if (customerDataResponse.containsKey("commCity")) {
                city.setText(customerDataResponse.get("commCity").toString());
            }
            if (customerDataResponse.containsKey("commPinCode")) {
                pinCode.setText(customerDataResponse.get("commPinCode").toString());
            }
            if (customerDataResponse.containsKey("mobNum")) {
                mobileNumber.setText(customerDataResponse.get("mobNum").toString());
            }
            if (customerDataResponse.containsKey("custDob")) {
                dateOfBirth.setText(customerDataResponse.get("custDob").toString());
            }
            if (customerDataResponse.containsKey("emailId")) {
                beneficiaryEmail.setText(customerDataResponse.get("emailId").toString());
            }
            country.setKeyListener(null);
            country.setText("INDIA");
        }else if (checkedId == R.id.selfNo) {
            beneficiaryFirstName.setEnabled(true);
            beneficiaryLastName.setEnabled(true);
            dateOfBirth.setEnabled(true);
            mobileNumber.setEnabled(true);
            beneficiaryEmail.setEnabled(true);
            address1.setEnabled(true);
            address2.setEnabled(true);
            city.setEnabled(true);
            state.setEnabled(true);
            country.setEnabled(true);
            pinCode.setEnabled(true);
            beneficiaryFirstName.setText("");
            beneficiaryLastName.setText("");
            address1.setText("");
            address2.setText("");
            country.setText("");
            state.setText("");
            city.setText("");
            pinCode.setText("");
            mobileNumber.setText("");
            dateOfBirth.setText("");
            beneficiaryEmail.setText("");
            country.setKeyListener(null);
            country.setText("INDIA");
        }
    }

    /**
     * Puts the current category under TYPE in this activity's own intent before showing the info
     * dialog, so a reader of that extra sees "G" or "R" for the latest choice.
     */
    private void onGiftCardInfoClick(View view){
        DialogFragment newFragment = new GiftReloadCardInfo();
        getIntent().putExtra("TYPE",cardCategory);
        newFragment.show(activity.getFragmentManager(), "");
    }

    /**
     * First step of the purchase chain. Nothing is sent until an account is chosen, an amount is
     * entered, and the amount fits both its card limits and the balance.
     */
    private void onProceedClick(View view){
        // validateSpinner checks the funding account using the R.string.lblimpsp2a_1 message. A
        // false result stops the chain here.
        if (!validateSpinner(R.id.fromaccntSpinner, getResources().getString(R.string.lblimpsp2a_1))) {
            return;
        }
        if(!debitAmount.getText().toString().isEmpty()){
            String maxAmount;
            String minAmount;
            // Scans every amtDtl entry whose cardType and cardSubType match the current codes.
            // With no matching entry, or no amtDtl, no alert is shown and no request is sent.
            // Example: min 100, max 10000 and an amount of 50 show the range alert.
            for (int amount = 0;amountDetails != null && amount < amountDetails.size(); amount++) {
                AbstractMap amountDetailResponse = (JSONObject) amountDetails.get(amount);
                if (cardCategory.equalsIgnoreCase(amountDetailResponse.get("cardType").toString()) &&
                        cardSubType.equalsIgnoreCase(amountDetailResponse.get("cardSubType").toString())) {
                    maxAmount = amountDetailResponse.get("maxAmt").toString();
                    minAmount = amountDetailResponse.get("minAmt").toString();
                    // The limits and the entered amount are compared as whole numbers via
                    // Integer.parseInt.
                    if(Integer.parseInt(debitAmount.getText().toString()) > Integer.parseInt(maxAmount) || Integer.parseInt(debitAmount.getText().toString())< Integer.parseInt(minAmount)){
                        showAlertBox("Load Amount should be between Rs." + minAmount + " and Rs." + maxAmount);
                    }else {
                        // Checks the bare amount against the balance text as displayed, which
                        // carries the "Rs. " prefix. The fees are added and checked later in
                        // responsehandler.
                        if (!validAmount(String.valueOf(availableBalanceView.getText()), String.valueOf(debitAmount.getText()))) {
                            showAlertBox("Insufficient balance");
                        } else {
                            // The reply comes back through responsehandler under this same call
                            // name.
                            serverCall("getGiftCardCharges");
                        }
                    }
                }
            }
        } else{
            showAlertBox("Please enter Load Amount");
        }
    }

    /**
     * Static bridge used from the response runnable, which passes the activity in explicitly.
     */
    public static void continueWithCharges(BuyGiftReloadCard context, String courierCharge,String issueCharge, String totalTax, String totalDebitAmount) {
        context.validateAndShowTerms(courierCharge,issueCharge,totalTax,totalDebitAmount);
    }

    /**
     * Runs only after the charges are known. The checks go in order and only the first failing one
     * is reported. Example: a pin code of "56001" passes the blank check but fails the length-6
     * check. Passing every check opens the gift or reloadable terms dialog, made non-cancelable so
     * that only its callback closes it.
     */
    public final void validateAndShowTerms(String courierCharge, String issueCharge, String totalTax,String totalDebitAmount) {
        if (beneficiaryFirstName.getText().toString().isEmpty()) {
            showAlertBox("Beneficiary First Name cannot be blank");
        } else if (beneficiaryLastName.getText().toString().isEmpty()) {
            showAlertBox("Beneficiary Last Name cannot be blank");
        } else if (dateOfBirth.getText().toString().isEmpty()) {
            showAlertBox("Date of Birth cannot be blank");
        } else if (mobileNumber.getText().toString().isEmpty()) {
            showAlertBox("Mobile number cannot be blank");
        }else if (beneficiaryEmail.getText().toString().isEmpty()) {
            showAlertBox("Email ID cannot be blank");
        }else if (!isValidEmail(beneficiaryEmail.getText().toString())) {
            showAlertBox("Invalid email address");
        }else if (address1.getText().toString().isEmpty()) {
            showAlertBox("Address1 cannot be blank");
        }else if (address2.getText().toString().isEmpty()) {
            showAlertBox("Address2 cannot be blank");
        }else if (city.getText().toString().isEmpty()) {
            showAlertBox("City cannot be blank");
        }else if (state.getText().toString().isEmpty()) {
            showAlertBox("State cannot be blank");
        }else if (pinCode.getText().toString().isEmpty()) {
            showAlertBox("PinCode cannot be blank");
        }else if (pinCode.getText().toString().length() != 6) {
            showAlertBox("Invalid PinCode");
        }else if (purchaserFirstName.getText().toString().isEmpty()) {
            showAlertBox("Purchaser name cannot be blank");
        }else if (purchaserMobile.getText().toString().isEmpty()) {
            showAlertBox("Purchaser mobile number cannot be blank");
        }else if (purchaserEmail.getText().toString().isEmpty()) {
            showAlertBox("Purchaser email ID cannot be blank");
        }else if (debitAmount.getText().toString().isEmpty()) {
            showAlertBox("Debit Amount cannot be blank");
        }else if(cardCategory.equalsIgnoreCase("G")){//THIS POP UP WOULD DISPLAYED FOR THE GIFT CARD
            GiftTermCondition termCondition = new GiftTermCondition();
            // The callback receives the user's choice, and the charges captured here are passed on
            // unchanged to showConfirmation.
            termCondition.setCallback(choice -> handleGiftTerms(courierCharge,issueCharge,totalTax,totalDebitAmount,termCondition,choice));
            termCondition.setCancelable(false);
            termCondition.show(activity.getFragmentManager(), "TERMS_CONDITION");
        }else{//THIS POP UP WOULD DISPLAYED FOR THE RELOADABLE CARD
            ReloadbleTermCondition termCondition = new ReloadbleTermCondition();
            termCondition.setCallback(choice -> handleReloadableTerms(courierCharge,issueCharge,totalTax,totalDebitAmount,termCondition,choice));
            termCondition.setCancelable(false);
            termCondition.show(activity.getFragmentManager(), "TERMS_CONDITION");
        }
    }

    /**
     * Only a case-insensitive PROCEED goes on to confirmation. Any other choice just closes the
     * dialog.
     */
    private void handleGiftTerms(String courierCharge, String issueCharge, String totalTax,String totalDebitAmount, GiftTermCondition termCondition,String choice){
        if (choice.equalsIgnoreCase("PROCEED")) {
            showConfirmation(courierCharge,issueCharge,totalTax,totalDebitAmount);
            termCondition.dismiss();
        } else {
            termCondition.dismiss();
        }
    }

    /**
     * Same handling as handleGiftTerms, for the reloadable terms dialog.
     */
    private void handleReloadableTerms(String courierCharge, String issueCharge, String totalTax,
                                       String totalDebitAmount,ReloadbleTermCondition termCondition,String choice){
        if (choice.equalsIgnoreCase("PROCEED")) {
            showConfirmation(courierCharge,issueCharge,totalTax,totalDebitAmount);
            termCondition.dismiss();
        } else {
            termCondition.dismiss();
        }
    }

    /**
     * Closes the form without setting a result.
     */
    private void onCancelClick(View view){
        finish();
    }

    /**
     * Hides the soft keyboard for whichever view holds focus in the given activity. It is called
     * before the date picker opens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Rebuilds the shared ApplicationReference.confirmArray as ordered KEY/DESC rows for the
     * confirmation screen, then starts FundTrfConfirmation with every form value as extras. The
     * array is cleared first so rows from an earlier attempt are gone, and onActivityResult clears
     * it again when that screen returns.
     */
    public final void showConfirmation(String courierCharge,String issueCharge,String totalTax,String totalDebitAmount) {

        ApplicationReference.confirmArray.clear();

        HashMap<String, String> mc = new HashMap<>();
        mc.put("KEY", getResources().getString(R.string.carddetails3));
        if (cardCategory.equalsIgnoreCase("G")) {
            mc.put("DESC", String.valueOf(giftRadio.getText()));
        } else if(cardCategory.equalsIgnoreCase("R")) {
            mc.put("DESC", String.valueOf(reloadableRadio.getText()));
        }
        ApplicationReference.confirmArray.add(mc);


        HashMap<String, String> hm1 = new HashMap<String, String>();
        hm1.put("KEY", getResources().getString(R.string.carddetails12));
        if (cardSubType.equalsIgnoreCase("V")) {
            hm1.put("DESC", String.valueOf(virtualRadio.getText()));
        } else if(cardSubType.equalsIgnoreCase("P")){
            hm1.put("DESC", String.valueOf(physicalRadio.getText()));
        }
        ApplicationReference.confirmArray.add(hm1);

        HashMap<String, String> hm4 = new HashMap<String, String>();
        hm4.put("KEY", getResources().getString(R.string.lblbgr31));
        String benNameWithTitle = nameTitle + " "+ beneficiaryFirstName.getText().toString() + " " +beneficiaryLastName.getText().toString();
        hm4.put("DESC", benNameWithTitle);
        ApplicationReference.confirmArray.add(hm4);

        // Beneficiary mobile and email rows are added only when those inputs are non-blank after
        // trimming, so the array holds between 9 and 11 rows.
        if(!String.valueOf(beneficiaryMobile.getText()).trim().equalsIgnoreCase("")) {
            HashMap<String, String> hm5 = new HashMap<String, String>();
            hm5.put("KEY", getResources().getString(R.string.lblbgr23));
            hm5.put("DESC", beneficiaryMobile.getText().toString());
            ApplicationReference.confirmArray.add(hm5);
        }

        if(!String.valueOf(beneficiaryEmailInput.getText()).trim().equalsIgnoreCase("")) {
            HashMap<String, String> hm6 = new HashMap<String, String>();
            hm6.put("KEY", getResources().getString(R.string.lblbgr25));
            hm6.put("DESC", beneficiaryEmailInput.getText().toString());
            ApplicationReference.confirmArray.add(hm6);
        }

        HashMap<String, String> hm8 = new HashMap<String, String>();
        hm8.put("KEY", getResources().getString(R.string.lblbgr32));
        // Address lines are joined with newlines in the order address1, address2, country, state,
        // city, pin code.
        String address = address1.getText().toString()+"\n"+address2.getText().toString()+"\n"+country.getText().toString()
                +"\n"+state.getText().toString()+"\n"+city.getText().toString()+"\n"+pinCode.getText().toString();
        hm8.put("DESC", address);
        ApplicationReference.confirmArray.add(hm8);

        HashMap<String, String> hm9 = new HashMap<String, String>();
        hm9.put("KEY", getResources().getString(R.string.lblbgr22));
        // Amounts go through the inherited format() for display, while the raw strings are sent
        // separately as extras.
        String amount = format(debitAmount.getText().toString());
        hm9.put("DESC", amount);
        ApplicationReference.confirmArray.add(hm9);

        HashMap<String, String> hm11 = new HashMap<String, String>();
        hm11.put("KEY", getResources().getString(R.string.lblgiftcardpurchase15));
        String fees = format(issueCharge);
        hm11.put("DESC", fees);
        ApplicationReference.confirmArray.add(hm11);

        HashMap<String, String> hm12 = new HashMap<String, String>();
        hm12.put("KEY", getResources().getString(R.string.lblgiftcardpurchase18));
        String tax = format(totalTax);
        hm12.put("DESC", tax);
        ApplicationReference.confirmArray.add(hm12);

        HashMap<String, String> hm15 = new HashMap<String, String>();
        hm15.put("KEY", getResources().getString(R.string.lblgiftcardpurchase16));
        String courierChargeInRupees = format(courierCharge);
        hm15.put("DESC", courierChargeInRupees);
        ApplicationReference.confirmArray.add(hm15);

        HashMap<String, String> hm13 = new HashMap<String, String>();
        hm13.put("KEY", getResources().getString(R.string.lblbgr21));
        // The last row is the net total from responsehandler: load amount plus courier charge,
        // issue charge and tax.
        String serviceFeeAmount = format(totalDebitAmount);
        hm13.put("DESC", serviceFeeAmount);
        ApplicationReference.confirmArray.add(hm13);

        // CARD_TYPE here carries the sub type (V or P), while the category G or R goes as
        // APPLIED_FOR. FEES holds the same net total as the last row.
        Intent i = new Intent(activity, FundTrfConfirmation.class);
        i.putExtra("TITLE", String.valueOf(pageTitle.getText()));
        i.putExtra("TYPE", "BGR");
        i.putExtra("FUND_AC_NUM",fundAccountSpinner.getText().toString());
        i.putExtra("CARD_TYPE",cardSubType);
        i.putExtra("BEN_NAME_TITLE",nameTitle);
        i.putExtra("BEN_FIRST_NAME",beneficiaryFirstName.getText().toString());
        i.putExtra("BEN_LAST_NAME",beneficiaryLastName.getText().toString());
        i.putExtra("GENDER",gender);
        i.putExtra("DOB",dateOfBirth.getText().toString());
        i.putExtra("CONTACT_NUM",mobileNumber.getText().toString());
        i.putExtra("EMAIL_ID",beneficiaryEmail.getText().toString());
        i.putExtra("ADDR1",address1.getText().toString());
        i.putExtra("ADDR2",address2.getText().toString());
        i.putExtra("CITY",city.getText().toString());
        i.putExtra("STATE",state.getText().toString());
        i.putExtra("COUNTRY",country.getText().toString());
        i.putExtra("PIN_CODE",pinCode.getText().toString());
        i.putExtra("PURCHASER_MOB_NUM",purchaserMobile.getText().toString());
        i.putExtra("BEN_MOB_NUM",beneficiaryMobile.getText().toString());
        i.putExtra("PURCHASER_EMAIL_ID",purchaserEmail.getText().toString());
        i.putExtra("BEN_EMAIL_ID",beneficiaryEmailInput.getText().toString());
        i.putExtra("LOAD_AMT",debitAmount.getText().toString());
        i.putExtra("APPLIED_FOR",cardCategory);
        i.putExtra("FEES",totalDebitAmount);
        i.putExtra("TAX",totalTax);
        i.putExtra("ISSUE_CHARGE",issueCharge);
        i.putExtra("COURIER_CHARGE",courierCharge);
        i.putExtra("REMARKS","");
        // If neither self option is checked, PURCHASING_FOR_SELF is left out of the intent.
        if(selfYesRadio.isChecked()){
            i.putExtra("PURCHASING_FOR_SELF","S");
        }else if(selfNoRadio.isChecked()){
            i.putExtra("PURCHASING_FOR_SELF","N");
        }
        // Request code 2 is the one that onActivityResult looks for.
        startActivityForResult(i, 2);
    }

    /**
     * Sets the rounded number directly and posts the view update with runOnUiThread, so the update
     * runs on the UI thread whichever thread delivers the response. Example: "1234.56" rounds to
     * 1235 in availableBalance. An empty AvailBal skips both rounding and formatting and shows
     * just "Rs. ". A null rd or a missing key changes nothing.
     */
    public void displayBalance(JSONObject rd) {
        if (rd != null) {
            if (rd.containsKey("AvailBal")) {
                availableBalanceText = (String) rd.get("AvailBal");
                if(!availableBalanceText.equalsIgnoreCase("")){
                    availableBalance = Math.round(Float.valueOf(availableBalanceText));
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!availableBalanceText.equalsIgnoreCase("")) {
                            availableBalanceText = format(availableBalanceText);
                        }
                        availableBalanceView.setTypeface(ApplicationReference.font2);
                        availableBalanceView.setText("Rs. " + availableBalanceText);
                    }
                });
            }
        }
    }

    /**
     * Counts the SBA entries in FRMAC first to size the array, then copies their AC_NO values in
     * list order. Example: three accounts of which two are SBA give a two-item list, with the
     * first SBA account preselected and its balance requested. With no SBA entries the list is
     * empty and nothing is fetched. A missing response or FRMAC key ends in showAlertBoxClose,
     * while a null or empty FRMAC array does nothing.
     */
    public void loadAcList(){
        AbstractMap operativeResponse =(JSONObject) ApplicationReference.getOperAcntJson();
        if(operativeResponse != null && operativeResponse.containsKey("FRMAC")) {
           final JSONArray accNumArr = (JSONArray) operativeResponse.get("FRMAC");
            if (accNumArr != null && accNumArr.size() > 0) {
                int ac = (int) accNumArr.stream().filter(obj ->
                        ((JSONObject) obj).get("SCHEME_TYPE").toString().equalsIgnoreCase("SBA")).count();
                String[] str = new String[ac];
                int k = 0;
                for(Object obj: accNumArr){
                    AbstractMap operative = (JSONObject) obj;
                    if (operative.get("SCHEME_TYPE").toString().equalsIgnoreCase("SBA")) {
                        str[k] = operative.get("AC_NO").toString();
                        k++;
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line, str);
                fundAccountSpinner.setAdapter(adapter);
                if(str.length >= 1){
                    fundAccountSpinner.setText(str[0]);
                    serverCall("getAccountBalance");
                }
                // Later picks by the user go to onAccountSelected, which asks for the balance
                // again.
                fundAccountSpinner.setOnItemClickListener((parent, view, position, id) -> onAccountSelected(parent, view, position, id));
            }
        }else {
            showAlertBoxClose("Operative account not found");
        }
    }

    /**
     * Both supported calls go through submitForm with "getCustData" and the call name, and
     * process_submit and responsehandler branch on that name. Any other name sends nothing.
     */
    public final void serverCall(String call){
        if(call.equals("getGiftCardCharges")){
            submitForm("getCustData",call);
        }else if(call.equals("getAccountBalance")) {
            submitForm("getCustData",call);
        }
    }


    /**
     * Handles the return from the confirmation screen started with request code 2. RESULT_OK
     * clears the shared rows, passes RESULT_OK back to this form's caller and closes the form.
     * RESULT_CANCELED only clears the rows and leaves the form filled for another try.
     * commonContext is set back to this activity first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        commonContext = activity;
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                ApplicationReference.confirmArray.clear();
                setResult(RESULT_OK, new Intent());
                finish();
            }
            if (resultCode == RESULT_CANCELED) {
                ApplicationReference.confirmArray.clear();
            }
        }
    }


    /**
     * Each time the form comes to the front, commonContext is pointed at it and the session is
     * checked. An expired session shows the relaunch alert.
     */
    @Override
    public void onResume() {
        super.onResume();
        commonContext = activity;
        if(!checkAppSession()) {
            showAlertBoxRelaunchApp("Session Expired! Please LOGIN again");
        }
    }

    /**
     * Adds the request fields for each call name. The charges request sends the category, the sub
     * type and the load-amount text. The balance request sends the account number shown in the
     * spinner. Other names return the bean unchanged.
     */
    @Override
    public JSONObject process_submit(String callfrom, JSONObject requestBean) {
        if (callfrom.equalsIgnoreCase("getGiftCardCharges")) {
            requestBean.put("METHOD_NAME", callfrom);
            requestBean.put("CARD_TYPE", cardCategory);
            requestBean.put("CARD_SUB_TYPE", cardSubType);
            requestBean.put("LOAD_AMT", debitAmount.getText().toString());
        } else if (callfrom.equalsIgnoreCase("getAccountBalance")) {
            requestBean.put("METHOD_NAME", callfrom);
            requestBean.put("ACC_NUM", String.valueOf(fundAccountSpinner.getText()));
            requestBean.put("efields", "ACC_NUM");
        }
        return requestBean;
    }

    /**
     * Errors from either call show the relaunch alert when ApplicationReference.sessionAval is
     * false, and the server's error message otherwise.
     */
    @Override
    public void responsehandler(String callfrom, JSONObject rd) {
        if (callfrom.equalsIgnoreCase("getGiftCardCharges")) {
            if (isError()) {
                if (!ApplicationReference.sessionAval) {
                    showAlertBoxRelaunchApp("Session Expired! Please LOGIN again");
                } else {
                    showAlertBox(getErrorMessage());
                }
            } else {
                // The success path runs on the UI thread, where it reads debitAmount and may open
                // an alert or the terms dialog.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //debit amount + courier charges + issue charges + total tax
                        BigDecimal courierCharge = new BigDecimal(String.valueOf(rd.get("courierCharge")));
                        BigDecimal issueCharge = new BigDecimal(String.valueOf(rd.get("issueCharge")));
                        BigDecimal totalTax = new BigDecimal(String.valueOf(rd.get("totalTax")));
                        // All four parts are BigDecimal values built from their string forms, so
                        // the sum is exact. The load amount is read from the field at response
                        // time. Example: load 1000, courier 50, issue 100 and tax 18 give 1168,
                        // which is checked against the displayed balance before validation
                        // continues.
                        BigDecimal totalDebitAmount = new BigDecimal(String.valueOf(debitAmount.getText()));
                        BigDecimal totalDebitAmountFees = totalDebitAmount.add(courierCharge).add(issueCharge).add(totalTax);
                        if (!validAmount(String.valueOf(availableBalanceView.getText()), String.valueOf(totalDebitAmountFees))) {
                            showAlertBox("Net Debit Amount will be "+totalDebitAmountFees +" including all charges, Please maintain sufficient balance.");
                        }
                        else {
                            continueWithCharges(BuyGiftReloadCard.this, String.valueOf(courierCharge),String.valueOf(issueCharge),String.valueOf(totalTax),String.valueOf(totalDebitAmountFees));
                        }
                    }
                });
            }
        }else if (callfrom.equals("getAccountBalance")) {
            if (isError()) {
                if (!ApplicationReference.sessionAval) {
                    showAlertBoxRelaunchApp("Session Expired! Please LOGIN again");
                } else {
                    showAlertBox(getErrorMessage());
                }
            } else {
                // Sets availableBalance and refreshes the balance view.
                displayBalance(rd);
            }

        }
    }

    /**
     * Returns false for null or empty input. Otherwise it returns true only when the whole string
     * matches Android's Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
