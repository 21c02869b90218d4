/*
 * Loads survey questions from the getCustData procedure with getSurvey and shows them in a list
 * whose adapter shares the questions list. On submit it sends each question's id and collected
 * answer back with submitSurvey. Both calls go through submitForm, so process_submit fills the
 * request and responsehandler reads the answer on the UI thread.
 */
package com.ixrelor.mconnect.account;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.R;
import com.ixrelor.mconnect.common.CommonActivity;
import com.ixrelor.mconnect.epassbook.AdapterCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The customer survey: the adapter's questions (getSurvey) shown by SurveyQuestionListAdapter, and
 * the answers the rows collected sent back (submitSurvey) as ANSWERS, a JSON list of QUESTION_ID
 * and QUESTION_ANSWER.
 */
public class SurveyActivity extends CommonActivity implements AdapterCallback {

    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    public final List<SurveyBean> questions = new ArrayList<>();
    public RecyclerView questionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_activity);
        commonContext = this;
        questionList = findViewById(R.id.mc_survey_list);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.setAdapter(new SurveyQuestionListAdapter(questions, this, this));
        findViewById(R.id.mc_survey_submit).setOnClickListener(view -> submitForm("getCustData", "submitSurvey"));
        submitForm("getCustData", "getSurvey");
    }

    /** The row's bean already holds the text; nothing more is kept of it here. */
    @Override
    public void makeCall(String position, String text) {
    }

    @Override
    public JSONObject process_submit(String callfrom, JSONObject requestBean) {
        // Both calls use the same procedure, so METHOD_NAME is the field here that tells them
        // apart.
        requestBean.put("METHOD_NAME", callfrom);
        if (callfrom.equals("submitSurvey")) {
            JSONArray answers = new JSONArray();
            // Answers come from the beans the rows filled; an unanswered question is sent with an
            // empty answer.
            for (SurveyBean question : questions) {
                JSONObject answer = new JSONObject();
                answer.put("QUESTION_ID", question.getQUESTION_ID());
                answer.put("QUESTION_ANSWER", question.getQUESTION_ANSWER());
                answers.add(answer);
            }
            requestBean.put("ANSWERS", answers.toJSONString());
        }
        return requestBean;
    }

    @Override
    public void responsehandler(String callfrom, JSONObject rd) {
        if (isError()) {
            // Without a live session the alert restarts the program at sign-in; other errors show
            // the message and stay on the screen.
            if (!ApplicationReference.sessionAval) {
                showAlertBoxRelaunchApp("Session Expired! Please LOGIN again");
            } else {
                showAlertBox(getErrorMessage());
            }
        } else if (callfrom.equals("getSurvey")) {
            questions.clear();
            for (Object item : (JSONArray) rd.get("QUESTIONS")) {
                JSONObject question = (JSONObject) item;
                // String.valueOf turns a missing field into the text null instead of failing.
                questions.add(new SurveyBean(String.valueOf(question.get("QUESTION_ID")),
                        String.valueOf(question.get("QUESTION_NAME")), String.valueOf(question.get("QUESTION_TYPE"))));
            }
            questionList.getAdapter().notifyDataSetChanged();
        } else {
            // Any other successful call here is submitSurvey; the success alert closes the screen
            // on OK.
            showSuccessAlert(getString(R.string.mc_survey_done));
        }
    }
}
