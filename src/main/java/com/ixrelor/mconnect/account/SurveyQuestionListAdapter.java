/*
 * Shows a list of survey questions in a RecyclerView and writes each answer back into the same
 * SurveyBean list it was given. Each item's QUESTION_TYPE string is split on "@@" and then on
 * "##". The parts pick one of three layouts and supply its content: a radio group of up to ten
 * options, a length-limited text box, or a row of rating cells numbered 0 to 10 with up to five
 * captions. Binding restores the stored answer, and listeners then store new input through
 * setQUESTION_ANSWER. Only text answers are also passed to the AdapterCallback.
 */
package com.ixrelor.mconnect.account;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.R;
import com.ixrelor.mconnect.epassbook.AdapterCallback;

import java.util.List;

/**
 * The questions list is the state every binder and listener shares. Holders are recycled, so each
 * bind re-points the listeners at the current position, either by setting a view tag or by calling
 * setPosition on the text watcher. Otherwise a listener would keep writing into the item the
 * holder showed earlier.
 */
public class SurveyQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list reference without copying it, so answers set here
     * can be read from the list afterwards. Tag and watcher positions index straight into it with
     * get, so it must still hold that many items whenever a listener fires.
     */
    public final List<SurveyBean> questions;
    /**
     * Called from the text watcher on every change in a remarks box, with the item position as a
     * string and the full current text. No other path in this adapter calls it.
     */
    public AdapterCallback callback;
    /**
     * Used only to load the filled and outlined backgrounds for the rating cells.
     */
    public Context context;

    public SurveyQuestionListAdapter(List<SurveyBean> questionLists, AdapterCallback callback,
                                     Context context) {
        this.questions = questionLists;
        this.callback = callback;
        this.context = context;
    }


    // QUESTION_TYPE is "@@"-separated; the second part gives the kind of question
    @Override
    public int getItemViewType(int position) {
        // For a QUESTION_TYPE such as "a@@P@@Yes##No", the split gives ["a", "P", "Yes##No"], so
        // the type is "P" and the row becomes view type 1. A string with no "@@" has no index 1,
        // and the split throws ArrayIndexOutOfBoundsException.
        String type = questions.get(position).getQUESTION_TYPE().split("@@")[1];
        // The comparison ignores case, so "p" also picks the radio-button layout.
        if (type.equalsIgnoreCase("P")) {
            return 1;
        }
        // "F" (or "f") picks the free-text layout.
        if (type.equalsIgnoreCase("F")) {
            return 2;
        }
        // Any other code, including an empty second part, falls through to the rating layout, so
        // only 1, 2 and 3 are ever returned.
        return 3;
    }

    /**
     * Each view type has its own layout and holder class. The cases must match the numbers
     * getItemViewType returns, or onBindViewHolder would cast the holder to the wrong class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null only for a view type outside 1 to 3. getItemViewType never returns
        // such a type, so one case always runs.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_question_sub1, parent, false);
                holder = new MyViewHolder1 (view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_question_sub2, parent, false);
                // Each text holder gets its own watcher, created once here and kept for the
                // holder's life. Every later bind only moves its position.
                holder = new MyViewHolder2(view, new MyCustomEditTextListener());
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_question_sub3, parent, false);
                holder = new MyViewHolder3(view);
                break;
        }
        return holder;
    }
    /**
     * holder.getItemViewType() is the type the holder was created with, so each cast below matches
     * the class built for that case in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case 1:
                bindSingleChoice((MyViewHolder1) holder, position);
                break;
            case 2:
                bindRemarksItem((MyViewHolder2) holder,position);
                break;
            case 3:
                bindRatingItem((MyViewHolder3) holder, position);
                break;
        }

    }

    public final void bindSingleChoice(MyViewHolder1 holder, int position) {
        holder.questionText.setText(questions.get(position).getQUESTION_NAME());
        // The third "@@" part is required, and its "##" pieces become the option texts in order.
        // Pieces beyond the tenth have no button and are never shown.
        String[] options = questions.get(position).getQUESTION_TYPE().split("@@")[2].split("##");
        RadioButton[] buttons = {holder.radioOption1, holder.radioOption2, holder.radioOption3, holder.radioOption4,
                holder.radioOption5, holder.radioOption6, holder.radioOption7, holder.radioOption8,
                holder.radioOption9, holder.radioOption10};
        // A recycled holder may still show buttons from a longer option list, so every button is
        // hidden first. Each guarded block below then shows only as many buttons as there are
        // options.
        for (RadioButton button : buttons) button.setVisibility(View.GONE);
        // Each check guards one button, so for n options buttons 1 to n get text and become
        // visible. A question whose option part has no "##" yields one piece and shows only the
        // first button.
        if (options.length > 0) {
            holder.radioOption1.setText(options[0]);
            holder.radioOption1.setVisibility(View.VISIBLE);
        }
        if (options.length > 1) {
            holder.radioOption2.setText(options[1]);
            holder.radioOption2.setVisibility(View.VISIBLE);
        }
        if (options.length > 2) {
            holder.radioOption3.setText(options[2]);
            holder.radioOption3.setVisibility(View.VISIBLE);
        }
        if (options.length > 3) {
            holder.radioOption4.setText(options[3]);
            holder.radioOption4.setVisibility(View.VISIBLE);
        }
        if (options.length > 4) {
            holder.radioOption5.setText(options[4]);
            holder.radioOption5.setVisibility(View.VISIBLE);
        }
        if (options.length > 5) {
            holder.radioOption6.setText(options[5]);
            holder.radioOption6.setVisibility(View.VISIBLE);
        }
        if (options.length > 6) {
            holder.radioOption7.setText(options[6]);
            holder.radioOption7.setVisibility(View.VISIBLE);
        }
        if (options.length > 7) {
            holder.radioOption8.setText(options[7]);
            holder.radioOption8.setVisibility(View.VISIBLE);
        }
        if (options.length > 8) {
            holder.radioOption9.setText(options[8]);
            holder.radioOption9.setVisibility(View.VISIBLE);
        }
        if (options.length > 9) {
            holder.radioOption10.setText(options[9]);
            holder.radioOption10.setVisibility(View.VISIBLE);
        }
        // The listener is removed before clearCheck and check. A recycled group's old listener
        // still holds the previous item's options, and the tag still holds the previous position,
        // so these programmatic changes would otherwise overwrite that item's answer.
        holder.optionGroup.setOnCheckedChangeListener(null);
        // Clearing first means that when no option matches the stored answer, no button is checked
        // and no earlier selection carries over.
        holder.optionGroup.clearCheck();
        // The first option equal to the stored answer wins, and the loop stops at ten buttons. For
        // answer "No" with options ["Yes", "No"], i = 1 matches and radioOption2 is checked.
        for (int i = 0; i < options.length && i < buttons.length; i++) {
            if (options[i].equals(questions.get(position).getQUESTION_ANSWER())) {
                holder.optionGroup.check(buttons[i].getId());
                break;
            }
        }
        // The tag carries this bind's position to onOptionChecked. The listener reads the tag at
        // click time instead of capturing the position.
        holder.optionGroup.setTag(position);
        // The lambda captures this bind's options array. The listener is set only after the answer
        // is restored, so it fires only for user changes made after this point.
        holder.optionGroup.setOnCheckedChangeListener((group1, checkedId) -> onOptionChecked(options, group1, checkedId));
    }

    /**
     * Turns the checked button id into an index into options and stores that option text as the
     * answer of the item whose position is in the group's tag. Choosing option3 with options
     * ["Yes", "No", "Maybe"] stores "Maybe".
     */
    private void onOptionChecked(String[] options, RadioGroup group1, int checkedId) {
        // The tag was set in bindSingleChoice to the position of the item the group currently
        // shows.
        int pos = (int) group1.getTag();
        // An id that matches no case, such as the -1 a group reports when it has no checked
        // button, changes nothing. Option i is visible only when options has at least i pieces, so
        // a user click always finds a piece.
        switch (checkedId) {
            case R.id.option1:
                questions.get(pos).setQUESTION_ANSWER(options[0]);
                break;
            case R.id.option2:
                questions.get(pos).setQUESTION_ANSWER(options[1]);
                break;
            case R.id.option3:
                questions.get(pos).setQUESTION_ANSWER(options[2]);
                break;
            case R.id.option4:
                questions.get(pos).setQUESTION_ANSWER(options[3]);
                break;
            case R.id.option5:
                questions.get(pos).setQUESTION_ANSWER(options[4]);
                break;
            case R.id.option6:
                questions.get(pos).setQUESTION_ANSWER(options[5]);
                break;
            case R.id.option7:
                questions.get(pos).setQUESTION_ANSWER(options[6]);
                break;
            case R.id.option8:
                questions.get(pos).setQUESTION_ANSWER(options[7]);
                break;
            case R.id.option9:
                questions.get(pos).setQUESTION_ANSWER(options[8]);
                break;
            case R.id.option10:
                questions.get(pos).setQUESTION_ANSWER(options[9]);
                break;
        }
    }

    public final void bindRemarksItem(MyViewHolder2 holder, int position) {
        // The position is set before setText below. setText fires onTextChanged on this holder's
        // watcher, and with a stale position that call would write this item's text into the
        // previously shown item and report it to the callback under the wrong position.
        holder.textWatcher.setPosition(holder.getAdapterPosition());
        holder.questionText.setText(questions.get(position).getQUESTION_NAME());
        // Only options[0] is read, and it must be a decimal integer.
        String[] options = questions.get(position).getQUESTION_TYPE().split("@@")[2].split("##");

        // This programmatic setText passes through the watcher, so the stored answer is written
        // back to the same item and is also sent to callback.makeCall once per bind.
        holder.remarksInput.setText(questions.get(position).getQUESTION_ANSWER());
        InputFilter[] filterArray = new InputFilter[1];
        // Integer.parseInt throws NumberFormatException if the first piece is not a plain integer.
        // A value of 0 would allow no characters at all.
        filterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(options[0]));

        // Rejects input containing anything other than letters, digits, whitespace and dots
        InputFilter characterFilter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            // Every character of the inserted range is tested. Whitespace comes from
            // Character.isWhitespace, so spaces, tabs and line breaks pass, and the dot is the
            // only punctuation allowed.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))
                        && !Character.isWhitespace(source.charAt(i))
                        && !String.valueOf(source.charAt(i)).contains(".")) {
                    // Returning an empty string drops the whole inserted chunk, not just the bad
                    // character. Pasting "ab,c" inserts nothing, because the comma fails the test.
                    return "";
                }
            }
            // Null tells the framework to keep the inserted text unchanged.
            return null;
        };
        // setFilters replaces any filters left from an earlier bind of this holder. The character
        // filter runs first, and the length filter then trims whatever text it allowed.
        holder.remarksInput.setFilters(new InputFilter[]{characterFilter,filterArray[0]});
        // TYPE_TEXT_FLAG_MULTI_LINE lets the box accept line breaks. Those breaks count as
        // whitespace, so the character filter passes them.
        holder.remarksInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public final void bindRatingItem(MyViewHolder3 holder, int position) {
        holder.questionText.setText(questions.get(position).getQUESTION_NAME());
        // The fourth "@@" part is required here. Captions beyond the fifth are ignored.
        String[] labels = questions.get(position).getQUESTION_TYPE().split("@@")[3].split("##");
        // Every caption is hidden first, because a recycled holder may still show captions from a
        // question with more of them.
        for (TextView label : new TextView[]{holder.label1View, holder.label2View, holder.label3View,
                holder.label4View, holder.label5View}) label.setVisibility(View.GONE);
        // Each later block resets the gravity of the earlier captions, so only the last matching
        // block decides the final layout. A single caption is centred. Two sit at start and end.
        // Three are start, centre, end. Four and five keep the first at start, the last at end and
        // the rest centred.
        if (labels.length > 0) {
            holder.label1View.setText(labels[0]);
            holder.label1View.setVisibility(View.VISIBLE);
            holder.label1View.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (labels.length > 1) {
            holder.label2View.setText(labels[1]);
            holder.label2View.setVisibility(View.VISIBLE);
            // With a second caption present, the first moves from centre to start, so the two sit
            // at opposite ends.
            holder.label1View.setGravity(Gravity.START);
            holder.label2View.setGravity(Gravity.END);
        }
        if (labels.length > 2) {
            holder.label3View.setText(labels[2]);
            holder.label3View.setVisibility(View.VISIBLE);
            holder.label1View.setGravity(Gravity.START);
            holder.label2View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label3View.setGravity(Gravity.END);
        }
        if (labels.length > 3) {
            holder.label4View.setText(labels[3]);
            holder.label4View.setVisibility(View.VISIBLE);
            holder.label1View.setGravity(Gravity.START);
            holder.label2View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label3View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label4View.setGravity(Gravity.END);
        }
        // Five captions end as start, centre, centre, centre, end, which overrides every gravity
        // set by the blocks above.
        if (labels.length > 4) {
            holder.label5View.setText(labels[4]);
            holder.label5View.setVisibility(View.VISIBLE);
            holder.label1View.setGravity(Gravity.START);
            holder.label2View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label3View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label4View.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.label5View.setGravity(Gravity.END);
        }

        // Third part holds the rating range as "from##to"
        String[] values = questions.get(position).getQUESTION_TYPE().split("@@")[2].split("##");
        // The range part must hold two integers separated by "##". A single number leaves
        // values[1] out of bounds, and non-numeric text makes parseInt throw
        // NumberFormatException.
        int from = Integer.parseInt(values[0]);
        int to = Integer.parseInt(values[1]);

        // All eleven cells start hidden. The two switches then turn on exactly the cells that
        // should show.
        for (TextView option : ratingOptions(holder)) option.setVisibility(View.GONE);
        // This switch shows every cell from `from` up to 10. A `from` outside 0 to 10 matches no
        // case, and this switch shows nothing.
        switch (from) {
            case 0:
                holder.option0View.setVisibility(View.VISIBLE);
                holder.option1View.setVisibility(View.VISIBLE);
                holder.option2View.setVisibility(View.VISIBLE);
                holder.option3View.setVisibility(View.VISIBLE);
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.option1View.setVisibility(View.VISIBLE);
                holder.option2View.setVisibility(View.VISIBLE);
                holder.option3View.setVisibility(View.VISIBLE);
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.option2View.setVisibility(View.VISIBLE);
                holder.option3View.setVisibility(View.VISIBLE);
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.option3View.setVisibility(View.VISIBLE);
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 9:
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.option10View.setVisibility(View.VISIBLE);
                break;
        }

        // This switch trims the run from the top. It shows the `to` cell and hides every cell
        // above it, so with from = 1 and to = 5, cells 1 to 5 remain. A `to` outside 0 to 10
        // matches no case, and the cells shown by the first switch stay up to 10.
        switch (to) {
            case 0:
                holder.option0View.setVisibility(View.VISIBLE);
                holder.option1View.setVisibility(View.GONE);
                holder.option2View.setVisibility(View.GONE);
                holder.option3View.setVisibility(View.GONE);
                holder.option4View.setVisibility(View.GONE);
                holder.option5View.setVisibility(View.GONE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 1:
                holder.option1View.setVisibility(View.VISIBLE);
                holder.option2View.setVisibility(View.GONE);
                holder.option3View.setVisibility(View.GONE);
                holder.option4View.setVisibility(View.GONE);
                holder.option5View.setVisibility(View.GONE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 2:
                holder.option2View.setVisibility(View.VISIBLE);
                holder.option3View.setVisibility(View.GONE);
                holder.option4View.setVisibility(View.GONE);
                holder.option5View.setVisibility(View.GONE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 3:
                holder.option3View.setVisibility(View.VISIBLE);
                holder.option4View.setVisibility(View.GONE);
                holder.option5View.setVisibility(View.GONE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 4:
                holder.option4View.setVisibility(View.VISIBLE);
                holder.option5View.setVisibility(View.GONE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 5:
                holder.option5View.setVisibility(View.VISIBLE);
                holder.option6View.setVisibility(View.GONE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 6:
                holder.option6View.setVisibility(View.VISIBLE);
                holder.option7View.setVisibility(View.GONE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 7:
                holder.option7View.setVisibility(View.VISIBLE);
                holder.option8View.setVisibility(View.GONE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 8:
                holder.option8View.setVisibility(View.VISIBLE);
                holder.option9View.setVisibility(View.GONE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 9:
                holder.option9View.setVisibility(View.VISIBLE);
                holder.option10View.setVisibility(View.GONE);
                break;
            case 10:
                holder.option10View.setVisibility(View.VISIBLE);
                break;
        }

        // The cell labels are fixed digits, so each cell's text equals its index in ratingOptions.
        // That is also the string the click handlers store.
        holder.option0View.setText("0");
        holder.option1View.setText("1");
        holder.option2View.setText("2");
        holder.option3View.setText("3");
        holder.option4View.setText("4");
        holder.option5View.setText("5");
        holder.option6View.setText("6");
        holder.option7View.setText("7");
        holder.option8View.setText("8");
        holder.option9View.setText("9");
        holder.option10View.setText("10");
        // Restores the fill for the stored answer before the click handlers are attached, so a
        // recycled holder does not keep the previous item's selection.
        showRatingSelection(holder, questions.get(position).getQUESTION_ANSWER());

        // Each cell's tag is set to this bind's position. The handlers read the tag at click time,
        // so a recycled cell writes to the item it currently shows.
        holder.option0View.setTag(position);
        holder.option0View.setOnClickListener(v -> selectFirstOnly(holder, v));

        holder.option1View.setTag(position);
        holder.option1View.setOnClickListener(v -> selectUpToSecond(holder, v));

        holder.option2View.setTag(position);
        holder.option2View.setOnClickListener(v -> selectValue2(holder,v));

        holder.option3View.setTag(position);
        holder.option3View.setOnClickListener(v -> selectValue3(holder,v));

        holder.option4View.setTag(position);
        holder.option4View.setOnClickListener(v -> selectValue4(holder,v));

        holder.option5View.setTag(position);
        holder.option5View.setOnClickListener(v -> selectValue5(holder,v));

        holder.option6View.setTag(position);
        holder.option6View.setOnClickListener(v -> selectValue6(holder,v));

        holder.option7View.setTag(position);
        holder.option7View.setOnClickListener(v -> selectValue7(holder,v));

        holder.option8View.setTag(position);
        holder.option8View.setOnClickListener(v -> selectValue8(holder,v));

        holder.option9View.setTag(position);
        holder.option9View.setOnClickListener(v -> selectValue9(holder, v));

        holder.option10View.setTag(position);
        holder.option10View.setOnClickListener(v -> selectValue10(holder,v));
    }

    /**
     * Array index equals the cell's number, from 0 to 10. showRatingSelection depends on this
     * order when it compares indexes with the stored answer.
     */
    private TextView[] ratingOptions(MyViewHolder3 holder) {
        return new TextView[]{holder.option0View, holder.option1View, holder.option2View, holder.option3View,
                holder.option4View, holder.option5View, holder.option6View, holder.option7View,
                holder.option8View, holder.option9View, holder.option10View};
    }

    /**
     * Fills every cell up to the stored rating and outlines the rest. With answer "3", cells 0 to
     * 3 are filled and 4 to 10 outlined. This includes cells hidden by the range, so a range
     * starting at 1 still gives the hidden cell 0 a filled background.
     */
    private void showRatingSelection(MyViewHolder3 holder, Object answer) {
        TextView[] views = ratingOptions(holder);
        // -1 means no match, so a null, empty or non-numeric answer leaves every cell outlined.
        int selected = -1;
        for (int i = 0; i < views.length; i++) {
            // The answer is compared as a string, so only the exact texts "0" to "10" match. " 3"
            // or "03" match nothing.
            if (String.valueOf(i).equals(answer)) selected = i;
        }
        // i <= selected fills a prefix of cells, which draws the rating as a bar rather than a
        // single marked cell.
        for (int i = 0; i < views.length; i++) {
            views[i].setBackground(context.getResources().getDrawable(i <= selected
                    ? R.drawable.rect_thinbtnedge_fill_colorprimary : R.drawable.rect_thinbtnedge_colorprimary));
        }
    }

    /**
     * Handles a tap on cell 0. It fills only cell 0, outlines the other ten and stores "0" for the
     * item in the tapped view's tag. Like every rating handler, it writes the answer into the list
     * without calling callback.
     */
    private void selectFirstOnly(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        // The stored value is a string, matching the comparison in showRatingSelection, so the
        // fill is redrawn correctly when this row is bound again.
        questions.get(position).setQUESTION_ANSWER("0");
    }
    /**
     * Handles a tap on cell 1. It fills cells 0 and 1, outlines 2 to 10 and stores "1" for the
     * item in the tag.
     */
    private void selectUpToSecond(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("1");
    }

    /**
     * Handles a tap on cell 2. It fills cells 0 to 2, outlines 3 to 10 and stores "2". The result
     * is the same picture showRatingSelection draws for answer "2".
     */
    private void selectValue2(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("2");
    }

    /**
     * Handles a tap on cell 3. It fills cells 0 to 3 and stores "3" for the tagged item.
     */
    private void selectValue3(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));


        questions.get(position).setQUESTION_ANSWER("3");
    }

    /**
     * Handles a tap on cell 4. It fills cells 0 to 4, outlines 5 to 10 and stores "4".
     */
    private void selectValue4(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("4");
    }

    /**
     * Handles a tap on cell 5. It fills cells 0 to 5 and stores "5" for the tagged item.
     */
    private void selectValue5(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("5");
    }

    /**
     * Handles a tap on cell 6. It fills cells 0 to 6, outlines 7 to 10 and stores "6".
     */
    private void selectValue6(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("6");
    }

    /**
     * Handles a tap on cell 7. It fills cells 0 to 7 and stores "7" for the tagged item.
     */
    private void selectValue7(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("7");
    }

    /**
     * Handles a tap on cell 8. It fills cells 0 to 8, outlines 9 and 10 and stores "8".
     */
    private void selectValue8(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("8");
    }

    /**
     * Handles a tap on cell 9. It fills every cell but 10 and stores "9" for the tagged item.
     */
    private void selectValue9(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_colorprimary));

        questions.get(position).setQUESTION_ANSWER("9");
    }

    /**
     * Handles a tap on cell 10. It fills all eleven cells and stores "10". Cell 0 is filled even
     * when the range hides it.
     */
    private void selectValue10(MyViewHolder3 holder, View view) {
        int position = (int)view.getTag();
        holder.option0View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option1View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option2View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option3View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option4View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option5View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option6View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option7View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option8View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option9View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));
        holder.option10View.setBackground(context.getResources().getDrawable(R.drawable.rect_thinbtnedge_fill_colorprimary));

        questions.get(position).setQUESTION_ANSWER("10");
    }

    /**
     * One row per list entry. The count comes from the shared list at call time, so changes to
     * that list take effect only after the RecyclerView is notified.
     */
    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Holds the views for a single-choice question. The question text uses
     * ApplicationReference.font3, and the ten radio buttons use font2.
     */
    public static class MyViewHolder1 extends RecyclerView.ViewHolder {
        public TextView questionText;
        public RadioGroup optionGroup;

        public RadioButton radioOption1;
        public RadioButton radioOption2;
        public RadioButton radioOption3;
        public RadioButton radioOption4;
        public RadioButton radioOption5;
        public RadioButton radioOption6;
        public RadioButton radioOption7;
        public RadioButton radioOption8;
        public RadioButton radioOption9;
        public RadioButton radioOption10;

        /**
         * Every lookup runs once per holder, not once per bind. setTypeface is called straight on
         * each result, so the layout must contain every id used here.
         */
        public MyViewHolder1(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.surveyQuestion);
            questionText.setTypeface(ApplicationReference.font3);

            // The buttons must sit inside this group, or check and the checked-change listener
            // would not see them.
            optionGroup = itemView.findViewById(R.id.menuGroup);
            radioOption1 = itemView.findViewById(R.id.option1);
            radioOption1.setTypeface(ApplicationReference.font2);
            radioOption2 = itemView.findViewById(R.id.option2);
            radioOption2.setTypeface(ApplicationReference.font2);
            radioOption3 = itemView.findViewById(R.id.option3);
            radioOption3.setTypeface(ApplicationReference.font2);
            radioOption4 = itemView.findViewById(R.id.option4);
            radioOption4.setTypeface(ApplicationReference.font2);
            radioOption5 = itemView.findViewById(R.id.option5);
            radioOption5.setTypeface(ApplicationReference.font2);
            radioOption6 = itemView.findViewById(R.id.option6);
            radioOption6.setTypeface(ApplicationReference.font2);
            radioOption7 = itemView.findViewById(R.id.option7);
            radioOption7.setTypeface(ApplicationReference.font2);
            radioOption8 = itemView.findViewById(R.id.option8);
            radioOption8.setTypeface(ApplicationReference.font2);
            radioOption9 = itemView.findViewById(R.id.option9);
            radioOption9.setTypeface(ApplicationReference.font2);
            radioOption10 = itemView.findViewById(R.id.option10);
            radioOption10.setTypeface(ApplicationReference.font2);
        }
    }

    /**
     * Holds the views for a free-text question, plus the watcher that is attached to the input box
     * for the holder's whole life.
     */
    public static class MyViewHolder2 extends RecyclerView.ViewHolder {
        public TextView questionText;
        public EditText remarksInput;

        public MyCustomEditTextListener textWatcher;

        /**
         * The watcher comes from onCreateViewHolder because the class is an inner class of the
         * adapter and needs the adapter's list and callback.
         */
        public MyViewHolder2(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            questionText = itemView.findViewById(R.id.surveyQuestion);
            questionText.setTypeface(ApplicationReference.font3);
            remarksInput = itemView.findViewById(R.id.remarks);
            this.textWatcher = myCustomEditTextListener;
            // The watcher is added once here and is never removed. Each bind moves it to the new
            // position with setPosition instead of adding another, so only one watcher fires per
            // edit.
            remarksInput.addTextChangedListener(myCustomEditTextListener);
        }
    }

    /**
     * Holds the views for a rating question: five caption views and eleven cells, numbered 0 to
     * 10. All of them get font2, and the question text gets font3.
     */
    public static class MyViewHolder3 extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView label1View;
        public TextView label2View;
        public TextView label3View;
        public TextView label4View;
        public TextView label5View;
        public TextView option0View;
        public TextView option1View;
        public TextView option2View;
        public TextView option3View;
        public TextView option4View;
        public TextView option5View;
        public TextView option6View;
        public TextView option7View;
        public TextView option8View;
        public TextView option9View;
        public TextView option10View;

        /**
         * The lookups need every label and option id to be present in the rating layout, since
         * setTypeface is called directly on each result.
         */
        public MyViewHolder3(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.surveyQuestion);
            questionText.setTypeface(ApplicationReference.font3);

            label1View = itemView.findViewById(R.id.label1);
            label1View.setTypeface(ApplicationReference.font2);
            label2View = itemView.findViewById(R.id.label2);
            label2View.setTypeface(ApplicationReference.font2);
            label3View = itemView.findViewById(R.id.label3);
            label3View.setTypeface(ApplicationReference.font2);
            label4View = itemView.findViewById(R.id.label4);
            label4View.setTypeface(ApplicationReference.font2);
            label5View = itemView.findViewById(R.id.label5);
            label5View.setTypeface(ApplicationReference.font2);
            option0View = itemView.findViewById(R.id.option0);
            option0View.setTypeface(ApplicationReference.font2);
            option1View = itemView.findViewById(R.id.option1);
            option1View.setTypeface(ApplicationReference.font2);
            option2View = itemView.findViewById(R.id.option2);
            option2View.setTypeface(ApplicationReference.font2);
            option3View = itemView.findViewById(R.id.option3);
            option3View.setTypeface(ApplicationReference.font2);
            option4View = itemView.findViewById(R.id.option4);
            option4View.setTypeface(ApplicationReference.font2);
            option5View = itemView.findViewById(R.id.option5);
            option5View.setTypeface(ApplicationReference.font2);
            option6View = itemView.findViewById(R.id.option6);
            option6View.setTypeface(ApplicationReference.font2);
            option7View = itemView.findViewById(R.id.option7);
            option7View.setTypeface(ApplicationReference.font2);
            option8View = itemView.findViewById(R.id.option8);
            option8View.setTypeface(ApplicationReference.font2);
            option9View = itemView.findViewById(R.id.option9);
            option9View.setTypeface(ApplicationReference.font2);
            option10View = itemView.findViewById(R.id.option10);
            option10View.setTypeface(ApplicationReference.font2);
        }
    }

    /**
     * Writes each edit of a remarks box into the question at `position` and reports it to the
     * callback. It is non-static so that it can reach the adapter's questions and callback fields.
     */
    public class MyCustomEditTextListener implements TextWatcher {
        /**
         * Stays 0 until the first bind calls setPosition. bindRemarksItem sets it before its own
         * setText, so the first write goes to the right item.
         */
        public int position;

        /**
         * Instances can only be created inside this class, in onCreateViewHolder, one per text
         * holder.
         */
        private MyCustomEditTextListener() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Runs for both user edits and the setText in bindRemarksItem, after the input filters
         * have accepted the change.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The full current text is stored each time, so the answer always equals the box's
            // contents. Deleting everything stores an empty string.
            questions.get(position).setQUESTION_ANSWER(s.toString());
            // Called on every change, so typing "abc" produces three calls, with "a", "ab" and
            // "abc".
            callback.makeCall(String.valueOf(position), s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * Must be called on each bind before any setText on the box, so that edits go to the item
         * the holder currently shows.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
