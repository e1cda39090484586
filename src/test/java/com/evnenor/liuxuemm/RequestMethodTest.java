/*
 * Exercises the network helpers of LoginActivity and the state reading of JSONParser. Every
 * request reports through one recording LoadStatus that appends its calls to reports in order;
 * lastReport waits for the entry that ended the request and returns it. JUnit builds a fresh
 * instance for each test, so every test starts with its own activity and an empty list.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnenor.liuxuemm.analysis.JSONParser;
import com.evnenor.liuxuemm.analysis.bean.LoginData;
import com.evnenor.liuxuemm.http.APIConstants;
import com.evnenor.liuxuemm.http.LoadStatus;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class RequestMethodTest extends AppTesting {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final List<String> reports = new ArrayList<String>();
    private final LoadStatus status = new LoadStatus() {
        public void onStart() {
        }

        public void onLoading(String value) {
            // Progress lines carry this prefix so lastReport can tell them apart from answers and
            // failures.
            reports.add("loading " + value);
        }

        public void onSuccess(String result) {
            reports.add(result);
        }

        public void onFailure(String msg) {
            reports.add("failure " + msg);
        }
    };

    private String lastReport() throws InterruptedException {
        // Progress can arrive between the start of a request and its answer, so the request counts
        // as done only when the last entry lacks the loading prefix.
        waitFor(() -> !reports.isEmpty() && !reports.get(reports.size() - 1).startsWith("loading"));
        return reports.get(reports.size() - 1);
    }

    @Test
    public void sendGetAnswersARepeatWithinItsExpiryFromMemory() throws Exception {
        activity.sendGet(APIConstants.FINDPASSWORD, new RequestParams(), status, false);
        String page = lastReport();
        assertTrue(page, page.contains("/webapp/password/forget"));
        // After serveAt(closedPort()), the repeated GET must still report the first page word for
        // word, so its answer is the one kept from the first request and not fetched again.
        serveAt(closedPort());
        // Clearing first keeps lastReport from returning the first page before the second request
        // has answered.
        reports.clear();
        activity.sendGet(APIConstants.FINDPASSWORD, new RequestParams(), status, false);
        assertEquals(page, lastReport());
    }

    @Test
    public void upLoadFileReportsPercentAndAnswer() throws InterruptedException {
        RequestParams params = new RequestParams();
        params.addBodyParameter("username", "bob");
        params.addBodyParameter("password", "bob456");
        activity.upLoadFile(APIConstants.LOGIN, params, status, true);
        assertTrue(lastReport().startsWith("{\"state\":0"));
        // The form username=bob&password=bob456 is 28 bytes, a single write of at most 4096 in the
        // stub's HttpHandler. Its one upload progress call therefore has current equal to total
        // and is the first report.
        assertEquals("loading 100", reports.get(0));
    }

    @Test
    public void textThatIsNoAnswerHasNoState() {
        assertNull(new JSONParser<LoginData>(LoginData.class, LoginData.class, "<html></html>").getState(activity));
    }
}
