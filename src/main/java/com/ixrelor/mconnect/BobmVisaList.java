/*
 * Lists a customer's registered cards and drives registering, deregistering and paying with them
 * through a list adapter, an MPIN dialog and service calls. On creation it sends
 * "validateVisaReg"; a COUNT of "0" shows an instruction fragment, otherwise the reply's CCLIST is
 * stored as account data and "getVisaCards" is sent, whose VCL array fills cardList for the
 * ListView. Row actions arrive in onListItemAction, which copies card fields into the shared
 * fields and then opens the MPIN dialog, a card picker or the payment screen. requestAction routes
 * each action through callService, and buildRequest and handleResponse branch on the same action
 * names, so the shared card fields and mpinField must be set before a register or deregister
 * request is built.
 */
package com.ixrelor.mconnect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrelor.mconnect.common.CommonActivity;
import com.ixrelor.mconnect.common.ListViewInterface;
import com.ixrelor.mconnect.common.PasswordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class BobmVisaList extends CommonActivity implements ListViewInterface {
	
	/**
	 * Rows for BobmVisaListAdaptor: the first entry holds only a COUNT key with the number of
	 * cards, and each later entry describes one card, as built by populateCardList.
	 */
	public ArrayList<HashMap<String, String>> cardList = new ArrayList<>();
    /**
     * Card currently acted on, together with the three fields below; set by onListItemAction or
     * the card picker and read by buildRequest and the success message.
     */
    public String cardNumber = "";
	public String maskCardNumber = "";
    public String accountNumber = "";
    public String cardName = "";
    /**
     * Static handle to the live instance, used as context for adapters and dialogs; onDestroy
     * clears it only when it still points at that instance.
     */
    public static Activity currentActivity;
    /**
     * Parallel adapters filled index by index in handleRegisterResponse, so position i in each
     * describes the same card.
     */
    public ArrayAdapter<String> cardNumberAdapter, cardNameAdapter, cardTypeAdapter;
    /**
     * The MPIN dialog sends "registerVisaCard" for "REGISTER" and "deregisterVisaCard" for
     * "DEREGISTER"; any other value sends nothing.
     */
    public String pendingAction = "";
    /**
     * Both are replaced on every showMpinDialog call; buildRequest reads the PIN from mpinField.
     */
    public AlertDialog mpinDialog;
	public EditText mpinField;
	public String cardType = "";
	
	/**
	 * Builds the alert inside runOnUiThread, so it can be called from a response callback; OK only
	 * closes the alert.
	 */
	public void showMessage(final String message) {
		try {
			final Activity activity = this;
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(message);
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					AlertDialog dialog = builder.create();
					dialog.show();
					applyDialogStyle(dialog,true,false);
				}
			});
		} catch(Exception e) {
		}
	}
	
	/**
	 * Same alert as showMessage, but OK also closes this screen.
	 */
	public void showMessageAndFinish(final String message) {
		try {
			final Activity activity = this;
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(message);
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					AlertDialog dialog = builder.create();
					dialog.show();
					applyDialogStyle(dialog,true,false);
				}
			});
		} catch(Exception e) {
		}
	}
	
	/**
	 * OK closes this screen and starts it again with its own intent, which reruns onCreate and so
	 * reloads the card list.
	 */
	public void showRegisterSuccess() {
		final Activity activity = this;
		final String message = "Your card number " + maskCardNumber +" is successfully registered for all your future Payments.";
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(message);
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							finish();
							startActivity(getIntent());
						}
					});
					AlertDialog dialog = builder.create();
					dialog.show();
					applyDialogStyle(dialog, true, false);
				}
			});
		} catch(Exception e) {
		}
	}
	
	/**
	 * Styles the message and negative button of a dialog; the null checks let it run on dialogs
	 * lacking either, such as the adapter-based card picker.
	 */
	public void styleDialog(AlertDialog dialog) {
		TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
		if(messageView != null) {
			messageView.setTypeface(ApplicationReference.regularTypeface);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		}
		
		Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		if(negativeButton != null) {
			negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
			negativeButton.setTypeface(ApplicationReference.buttonTypeface);
		}
	}

	@Override
	public void onListItemAction(String fromWhere, String val) {
		if(fromWhere.equalsIgnoreCase("REGISTER")) {
			String[] fieldValues = val.split("@@@");
			pendingAction = "REGISTER";
			// Kept here because showRegisterSuccess quotes the masked number.
			maskCardNumber = fieldValues[3];
			handleRegisterResponse(fieldValues[0],fieldValues[1],fieldValues[2],fieldValues[4]);
		}
		else if(fromWhere.equalsIgnoreCase("DEREGISTER")) {
			String[] fieldValues = val.split("@@@");

			pendingAction = "DEREGISTER";
			accountNumber = fieldValues[0];
			cardNumber = fieldValues[1];
			cardName = fieldValues[2];
			maskCardNumber = fieldValues[3];
			showMpinDialog();
		}
		else if(fromWhere.equalsIgnoreCase("CLOSEINSTR")) {
			// Reloads the card list from the service.
			requestAction("getVisaCards");
		}
		else if(fromWhere.equalsIgnoreCase("PAYMENT")) {
			String[] fieldValues = val.split("@@@");
			pendingAction = "PAYMENT";
			accountNumber = fieldValues[0];
			cardNumber = fieldValues[1];
			cardName = fieldValues[2];
			maskCardNumber = fieldValues[3];
			cardType = fieldValues[4];

			// Finds the card serial number by matching the masked number against each CC entry of
			// the stored CCLIST, case-insensitively, stopping at the first match; with no list or
			// no match CARD_SL is sent empty.
			JSONObject accountObj=(JSONObject)ApplicationReference.getAccountData();

			JSONArray array = (JSONArray)accountObj.get("CCLIST");
			String cardSerialNo = "";
			if(array!=null && array.size()>0) {
				for(Iterator iterator = array.iterator(); iterator.hasNext();) {
					HashMap ro = (JSONObject) iterator.next();
					if(ro.get("CC").toString().equalsIgnoreCase(maskCardNumber)) {
						cardSerialNo = ro.get("SL").toString();
						break;
					}
				}
			}

			// Payment runs in another screen; the card data travels as extras and this screen
			// closes.
			Intent intent = new Intent(this, BobmVisaPayment.class);
			intent.putExtra("ACNT_NUMBER", accountNumber);
			intent.putExtra("CARD_NUMBER", cardNumber);
			intent.putExtra("CARD_SL", cardSerialNo);
			intent.putExtra("MASK_CARD_NUMBER", maskCardNumber);
			intent.putExtra("CTYPE", cardType);
			startActivity(intent);
			finish();
		}
	}
	@Override
	public JSONObject buildRequest(String fromWhere, JSONObject request) {
		if(fromWhere.equalsIgnoreCase("validateVisaReg")) {
			request.put("METHOD_NAME",fromWhere);
			request.put("CUST_ID",ApplicationReference.customerId);
			request.put("efields","CUST_ID");


		} else if(fromWhere.equalsIgnoreCase("getVisaCards")) {
			request.put("METHOD_NAME",fromWhere);
			request.put("CUST_ID",ApplicationReference.customerId);
			request.put("efields","CUST_ID");
		}
		else if(fromWhere.equalsIgnoreCase("registerVisaCard")) {
			request.put("METHOD_NAME",fromWhere);
			request.put("CUST_ID",ApplicationReference.customerId);
			request.put("CARD_NO",cardNumber);
			request.put("AC_NO",accountNumber);
			request.put("CARD_NAME",cardName);
			request.put("CARD_TYPE",cardType);
			// The PIN is hashed with the customer id and salt, then encrypted with pinKey, and
			// only that result is put under TRAN_PIN.
			String pinV = String.valueOf(mpinField.getText());
			String rawPassword = pinV;
			rawPassword = PasswordUtils.hashPin(rawPassword,ApplicationReference.customerId,ApplicationReference.pinSalt);
			pinV = PasswordUtils.encryptPin(rawPassword,ApplicationReference.pinKey);
			request.put("TRAN_PIN", pinV);
			request.put("efields","CUST_ID:CARD_NO:AC_NO:CARD_NAME");
		} else if(fromWhere.equalsIgnoreCase("deregisterVisaCard")) {

			// Same CCLIST serial lookup as for payment, using the mask saved by the DEREGISTER row
			// action.
			JSONObject accountObj=(JSONObject)ApplicationReference.getAccountData();
			JSONArray array = (JSONArray)accountObj.get("CCLIST");
			String cardSerialNo = "";
			if(array!=null && array.size()>0) {
				for(Iterator iterator = array.iterator(); iterator.hasNext();) {
					HashMap ro = (JSONObject) iterator.next();
					if(ro.get("CC").toString().equalsIgnoreCase(maskCardNumber)) {
						cardSerialNo = ro.get("SL").toString();
						break;
					}
				}
			}

			request.put("METHOD_NAME",fromWhere);

			request.put("CARD_SL",cardSerialNo);
			String pinV = String.valueOf(mpinField.getText());
			String rawPassword = pinV;
			rawPassword = PasswordUtils.hashPin(rawPassword,ApplicationReference.customerId,ApplicationReference.pinSalt);
			pinV = PasswordUtils.encryptPin(rawPassword,ApplicationReference.pinKey);
			request.put("TRAN_PIN", pinV);
		}
		return request;
	}
	@Override
	public void handleResponse(String fromWhere, JSONObject feedback) {
		
		try {
			if(fromWhere.equals("validateVisaReg")) {
				if(hasError()){
					if(!ApplicationReference.loggedIn) {
						showSessionExpired("Session Expired! Please LOGIN again");
					} else {
						String feedbackMessage = getErrorMessage();
						showMessageAndFinish(feedbackMessage);
					}
				} else {
					// Only an explicit COUNT of "0" leads to the instructions; a missing COUNT
					// falls through to loading the cards.
					if(feedback.containsKey("COUNT") && feedback.get("COUNT").toString().equalsIgnoreCase("0")) {
						showInstructions();
					} else {
						// The whole reply becomes the account data only when it carries CCLIST,
						// which the CARD_SL lookups later read.
						if(feedback.containsKey("CCLIST")){
							ApplicationReference.setAccountData(feedback);
						}
						requestAction("getVisaCards");
					}
				}
				
			} else if(fromWhere.equals("getVisaCards")) {
				if(hasError()){
					if(!ApplicationReference.loggedIn) {
						showSessionExpired("Session Expired! Please LOGIN again");
					} else {
						String feedbackMessage = getErrorMessage();
						showMessageAndFinish(feedbackMessage);
					}
				} else {
					populateCardList(feedback);
				}
				
			} else if(fromWhere.equals("registerVisaCard")) {
				if(hasError()) {
					if(!ApplicationReference.loggedIn) {
						showSessionExpired("Session Expired! Please LOGIN again");
					} else if(isFatalError()) {
						String feedbackMessage = getErrorMessage();
						showMessageAndFinish(feedbackMessage);
					} else {
						String feedbackMessage = getErrorMessage();
						showMessage(feedbackMessage);
					}
				} else {
					showRegisterSuccess();
				}
			} else if(fromWhere.equals("deregisterVisaCard")) {
				if(hasError()) {
					if(!ApplicationReference.loggedIn) {
						showSessionExpired("Session Expired! Please LOGIN again");
					} else {
						String feedbackMessage = getErrorMessage();
						// Deregister outcomes use the inherited error and success alerts rather
						// than the local dialogs.
						showErrorAlert(feedbackMessage);
					}
				} else {
					showSuccessAlert("Card has been deregistered Successfully!");
				}
			}
		} catch(Exception e) {
		}
		
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		activeActivity = currentActivity;
		if(requestCode == 2){
			finish();
			startActivity(getIntent());
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bobm_visa_list);
		try {
			currentActivity = this;
			
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			
			// Starts the chain: validateVisaReg, then getVisaCards, then populateCardList.
			requestAction("validateVisaReg");
			 
		} catch(Exception e) {
		}
	}
	
	@Override
	public void onResume() {
        super.onResume();
		activeActivity = currentActivity;
        if(!isSessionValid()) {
            showSessionExpired("Session Expired! Please LOGIN again");
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(currentActivity == this) {
			currentActivity = null;
		}
	}

	/**
	 * Splits the "~"-joined lists; one card goes straight to the MPIN dialog, several go to the
	 * picker. "C1~C2" yields two entries and the picker; an empty vNumber splits to one empty
	 * entry and opens the MPIN dialog with an empty card number.
	 */
	public void handleRegisterResponse(String acNo, String vNumber, String vName, String C_Type) {
		String[] acNumber = vNumber.split("~");
		String[] cardNames = vName.split("~");
		String[] cardTypes = C_Type.split("~");
		if(acNumber.length==1) {
			accountNumber = acNo;
			cardNumber = acNumber[0];
			cardName = cardNames[0];
			cardType = cardTypes[0];
			showMpinDialog();
		} else {
			accountNumber = acNo;
			cardNumberAdapter = new ArrayAdapter<String>(currentActivity, R.layout.dialogbox_selection);
			cardNameAdapter = new ArrayAdapter<String>(currentActivity, R.layout.dialogbox_selection);
			cardTypeAdapter = new ArrayAdapter<String>(currentActivity, R.layout.dialogbox_selection);
			for (int i = 0; i < acNumber.length; i++) {
				cardNumberAdapter.add(acNumber[i]);
				cardNameAdapter.add(cardNames[i]);
				cardTypeAdapter.add(cardTypes[i]);
			}
			showCardSelectionDialog();
		}
	}
	
	/**
	 * Shows the picker with a custom coloured title; choosing row i copies entry i of all three
	 * adapters, then asks for the MPIN.
	 */
	public void showCardSelectionDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		TextView textView = new TextView(this);
		textView.setText(getResources().getString(R.string.lblmvisa_4));
		textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		textView.setPadding(10, 30, 10, 30);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		textView.setTypeface(ApplicationReference.titleTypeface);
		builder.setCustomTitle(textView);

		builder.setAdapter(cardNumberAdapter, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int selectedIndex) {
				
				cardNumber = cardNumberAdapter.getItem(selectedIndex);
				cardName = cardNameAdapter.getItem(selectedIndex);
				cardType = cardTypeAdapter.getItem(selectedIndex);
				showMpinDialog();
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
		// Above eight cards the window is given the size from getDialogWidth and getDialogHeight.
		if(cardNumberAdapter.getCount()>8){
			int dialogheight = getDialogHeight();
			dialog.getWindow().setLayout(getDialogWidth(), dialogheight);
		}
		styleDialog(dialog);
	}
	
	/**
	 * cardList is cleared for any non-empty reply, but the ListView gets a new adapter only when
	 * VCL has entries.
	 */
	public void populateCardList(JSONObject reo) {
		if(reo!=null && reo.size()>0) {
			JSONArray array = (JSONArray)reo.get("VCL");
			cardList.clear();
			if(array!=null && array.size()>0) {
				HashMap<String, String> ho = new HashMap<String, String>();
				// Header row first, so cardList holds one more row than there are cards: three
				// cards give four rows.
				ho.put("COUNT",String.valueOf(array.size()));
				cardList.add(ho);
				
				for(Iterator iterator = array.iterator(); iterator.hasNext();) {
					JSONObject ro = (JSONObject) iterator.next();
					HashMap<String, String> hahMap = new HashMap<String, String>();
					// Each card maps short reply keys to the adapter's keys; a missing key throws
					// on toString, ending the loop with cardList only partly filled.
					hahMap.put("ACCOUNT_NUMBER", ro.get("ANO").toString());
					hahMap.put("CARD_TYPE", ro.get("RF").toString());
					hahMap.put("CTYPE", ro.get("CTYPE").toString());
					hahMap.put("CARD_NUMBER", ro.get("CNO").toString());
					hahMap.put("CARD_NAME", ro.get("CN").toString());
					hahMap.put("MASK_CARD_NUMBER", ro.get("MCN").toString());
					cardList.add(hahMap);
				}
				
				if(cardList.size() > 0) {
					 // The adapter is set inside runOnUiThread, since this can run from a response
					 // callback.
					 currentActivity.runOnUiThread(new Runnable() {
						  @Override
							public void run() {
							    ListView listView = (ListView) findViewById(android.R.id.list);
								listView.setAdapter(new BobmVisaListAdaptor(currentActivity, cardList,currentActivity));
							}
					});
				 }
			}
		}
	}
	
	public void requestAction(String actionType) {
	
		 if(actionType.equals("validateVisaReg")) {
			callService("getCustData",actionType);
		 } else if(actionType.equals("getVisaCards")) {
			 callService("getCustData",actionType);
		 } else if(actionType.equals("registerVisaCard")) {
			callService("getCustData",actionType);
		} else if(actionType.equals("deregisterVisaCard")) {
			callService("getCustData",actionType);
		}
		
		 
	 }
	
	public void showInstructions() {
		// The instruction fragment is shown through the framework fragment manager; failures are
		// ignored.
		try {
	        BobmVisaInstruction instrFragment = new BobmVisaInstruction();
	        instrFragment.show(getFragmentManager(), "");
		} catch(Exception e) {
		}
	}
	
	/**
	 * Creates a fresh MPIN dialog each time; the PIN is submitted either by OK or automatically by
	 * MyTextWatcher once four characters are entered.
	 */
	public void showMpinDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View mpinLayout = inflater.inflate(R.layout.mpin_dialog, null);
        builder.setView(mpinLayout);
        
        TextView lblMpinView = (TextView) mpinLayout.findViewById(R.id.lblmpin);
        mpinField = (EditText) mpinLayout.findViewById(R.id.mpin);
        
        lblMpinView.setTypeface(ApplicationReference.regularTypeface);
        mpinField.setTypeface(ApplicationReference.regularTypeface);
        
        mpinField.addTextChangedListener(new MyTextWatcher(mpinField));
        
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
            	if(pendingAction.equalsIgnoreCase("REGISTER")) {
                	requestAction("registerVisaCard");
                } else if(pendingAction.equalsIgnoreCase("DEREGISTER")) {
                	requestAction("deregisterVisaCard");
                }
            }
        });
        
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
            }
        });
		
		mpinDialog = builder.create();
		// Resizes the dialog when the keyboard opens, so the field stays visible.
		mpinDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mpinDialog.show();
		applyDialogStyle(mpinDialog,true,true);
	}
	
	// Masks each entered MPIN digit with a dot image and submits once four digits are entered
	public class MyTextWatcher implements TextWatcher {
		public View view;
		/**
		 * Keeps the watched view so onTextChanged can check it is the MPIN field.
		 */
		private MyTextWatcher(View view) {
			this.view = view;
		}

		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			// Only the MPIN field is handled; any other view id is ignored.
			final int id = view.getId();
			if(id ==  R.id.mpin) {
				// The listener removes itself before rewriting the text, because setText and
				// append would otherwise call onTextChanged again.
				mpinField.removeTextChangedListener(this);
				String mpin = String.valueOf(mpinField.getText());
				mpinField.setText("");
				// Each character gets an ImageSpan drawn as a dot, but the digits stay in the
				// text, so buildRequest still reads them.
				SpannableString spannableString = new SpannableString(mpin);
				char[] cValue = mpin.toCharArray();
				for(int i=0;i<cValue.length;i++) {
					Drawable drawable = getResources().getDrawable(R.mipmap.ic_lens);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
					spannableString.setSpan(imageSpan, i, i+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				mpinField.append(spannableString);
				mpinField.addTextChangedListener(this);
				
				// Exactly four characters submit the pending action and close the dialog; typing
				// "1234" submits on the fourth key.
				if(mpinField.getText().toString().length() == 4) {
					if(pendingAction.equalsIgnoreCase("REGISTER")) {
	                	requestAction("registerVisaCard");
	                } else if(pendingAction.equalsIgnoreCase("DEREGISTER")) {
	                	requestAction("deregisterVisaCard");
	                }
					mpinDialog.dismiss();
				}
			}
		}

		public void afterTextChanged(Editable s) {
			
		}
	}
}
