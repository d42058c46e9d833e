/*
 * Declares one call that makes an advert-sale PDF from the sale, its project, an openId, a type
 * and a notice URL, returning a String.
 */
package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;

public interface SmerpAdvertPdfService {
    String createAdvertSalePdf(SmerpAdvertSale smerpProjectAdvert, SmerpProjectAdvert smerpProject, String openId, Integer type, String noticeUrl);
}
