/*
 * Declares a single operation that builds a PDF for a meeting sale from the sale, its project
 * meeting, a template URL, an Integer documentType and a purposeOfInvitation string, returning a
 * String.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;

public interface SmerpMeetingPdfService {

    String createMeetingSalePdf(SmerpMeetingSale meetingSale,
                                SmerpProjectMeeting projectMeeting,
                                String templateUrl,
                                Integer documentType,
                                String purposeOfInvitation);
}
