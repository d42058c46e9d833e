// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.export.SmebFeedbackServiceExport;

import java.util.Collections;
import java.util.List;

/**
 * Feedback that exhibitors left, newest first, and its handled flag.
 */
public class SmebFeedbackServiceExportImpl implements SmebFeedbackServiceExport {

    private final Store store;

    public SmebFeedbackServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebFeedback> pageInfo(SmebFeedback smebFeedback) {
        List<SmebFeedback> rows = store.match(SmebFeedback.class, smebFeedback);
        Collections.reverse(rows);
        return Store.page(rows, smebFeedback);
    }

    @Override
    public boolean updateFlag(Integer id, Integer updateFlag) {
        SmebFeedback feedback = store.get(SmebFeedback.class, id);
        if (feedback == null) {
            return false;
        }
        feedback.setFlag(updateFlag);
        return true;
    }
}
