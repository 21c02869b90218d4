/*
 * Tests the survey screen, whose three questions come from the stub adapter server: a choice row,
 * a remarks row and a 0 to 10 rating row, each with its own view holder type. Answers go straight
 * into each question's SurveyBean as the rows are used, and submit sends them to the adapter as
 * ANSWERS. open waits for the questions, then measures and lays out the list by hand so that
 * RecyclerView binds all three rows and row can find their holders.
 */
package com.ixrelor.mconnect.account;

import static com.ixrelor.mconnect.MconnectSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixrelor.mconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.MconnectAdapterServer;
import stubs.MconnectSignIn;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

  @Before
  public void signIn() throws Exception {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    MconnectSignIn.signIn("C1001");
  }

  private static SurveyActivity open() throws InterruptedException {
    SurveyActivity screen = Robolectric.buildActivity(SurveyActivity.class).setup().get();
    await(() -> screen.questions.size() == 3);
    // 1 << 30 is MeasureSpec.EXACTLY and | binds after <<, so the list is exactly 1080 by 4000
    // pixels, tall enough for every row.
    screen.questionList.measure(1080 | 1 << 30, 4000 | 1 << 30);
    screen.questionList.layout(0, 0, 1080, 4000);
    return screen;
  }

  private static RecyclerView.ViewHolder row(SurveyActivity screen, int position) {
    // Returns null for a row that is not laid out.
    return screen.questionList.findViewHolderForAdapterPosition(position);
  }

  private static void awaitAlert(String text) throws InterruptedException {
    await(() -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
      // Unlike the other screens' tests, this alert must match the whole message.
      return message != null && message.getText().toString().equals(text);
    });
  }

  @Test
  public void collectsAChoiceARemarkAndARatingAndSendsThem() throws Exception {
    SurveyActivity screen = open();
    SurveyQuestionListAdapter.MyViewHolder1 choice = (SurveyQuestionListAdapter.MyViewHolder1) row(screen, 0);
    assertEquals("Advertisement", choice.radioOption4.getText().toString());
    // Checking the second option answers "Friends", typing a remark answers it as text, and
    // tapping 8 answers "8".
    choice.radioOption2.setChecked(true);
    ((SurveyQuestionListAdapter.MyViewHolder2) row(screen, 1)).remarksInput.setText("Faster transfers");
    ((SurveyQuestionListAdapter.MyViewHolder3) row(screen, 2)).option8View.performClick();

    assertEquals("Friends", screen.questions.get(0).getQUESTION_ANSWER());
    assertEquals("Faster transfers", screen.questions.get(1).getQUESTION_ANSWER());
    assertEquals("8", screen.questions.get(2).getQUESTION_ANSWER());

    screen.findViewById(R.id.mc_survey_submit).performClick();
    awaitAlert(screen.getString(R.string.mc_survey_done));
    String answers = MconnectAdapterServer.lastRequest.get("ANSWERS");
    // The assertion message is the whole ANSWERS text, shown when a value is missing.
    assertTrue(answers, answers.contains("\"QUESTION_ANSWER\":\"Friends\"") && answers.contains("\"QUESTION_ANSWER\":\"8\""));
  }

  @Test
  public void aChoiceRowReusedForAnotherQuestionShowsOnlyThatQuestionsOptionsAndAnswer() throws Exception {
    SurveyActivity screen = open();
    // A fourth question with the two options Yes and No, added without notifying the adapter.
    screen.questions.add(new SurveyBean("4", "Do you use UPI?", "4@@P@@Yes##No"));
    SurveyQuestionListAdapter adapter = (SurveyQuestionListAdapter) screen.questionList.getAdapter();
    SurveyQuestionListAdapter.MyViewHolder1 choice = (SurveyQuestionListAdapter.MyViewHolder1) row(screen, 0);
    choice.radioOption3.setChecked(true);
    assertEquals("Website", screen.questions.get(0).getQUESTION_ANSWER());

    // the row scrolled away is bound to the two-option question, as the list recycles it
    adapter.onBindViewHolder(choice, 3);
    // Bound to the two-option question, option 3 is hidden and no option stays checked; checking
    // option 2 then answers "No" for that question alone.
    assertEquals(RadioButton.GONE, choice.radioOption3.getVisibility());
    assertEquals(-1, choice.optionGroup.getCheckedRadioButtonId());
    choice.radioOption2.setChecked(true);
    assertEquals("No", screen.questions.get(3).getQUESTION_ANSWER());
    assertEquals("Website", screen.questions.get(0).getQUESTION_ANSWER());

    // and back to the first question, with its own answer
    adapter.onBindViewHolder(choice, 0);
    // Rebinding restores question 0's own check and all four of its options.
    assertTrue(choice.radioOption3.isChecked());
    assertEquals(RadioButton.VISIBLE, choice.radioOption4.getVisibility());
  }

  @Test
  public void rowsFollowTheirQuestionTypeAndRemarksKeepToTheirRules() throws Exception {
    SurveyActivity screen = open();
    SurveyQuestionListAdapter.MyViewHolder1 choice = (SurveyQuestionListAdapter.MyViewHolder1) row(screen, 0);
    // The first question has four options, so the fifth is hidden.
    assertEquals(RadioButton.GONE, choice.radioOption5.getVisibility());
    SurveyQuestionListAdapter.MyViewHolder3 rating = (SurveyQuestionListAdapter.MyViewHolder3) row(screen, 2);
    // The rating row shows options 0 to 10 and two labels, with the third label hidden.
    assertEquals(TextView.VISIBLE, rating.option0View.getVisibility());
    assertEquals(TextView.VISIBLE, rating.option10View.getVisibility());
    assertEquals("Very likely", rating.label2View.getText().toString());
    assertEquals(TextView.GONE, rating.label3View.getVisibility());

    EditText remarks = ((SurveyQuestionListAdapter.MyViewHolder2) row(screen, 1)).remarksInput;
    remarks.setText("");
    // The remarks filter refuses "ok, fine" whole, leaving the field empty, and cuts 120 letters
    // down to 100.
    remarks.getText().append("ok, fine");
    assertEquals("", remarks.getText().toString());
    remarks.getText().append("a".repeat(120));
    assertEquals(100, remarks.getText().length());

    // an unanswered question: the adapter refuses and says so
    remarks.setText("");
    screen.findViewById(R.id.mc_survey_submit).performClick();
    awaitAlert("Please answer every question");
  }
}
