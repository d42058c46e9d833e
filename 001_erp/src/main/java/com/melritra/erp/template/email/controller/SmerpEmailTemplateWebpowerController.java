/*
 * Spring REST controller under the email-sending API tag; it receives the webpower service by
 * injection and declares no request handlers.
 */
package com.melritra.erp.template.email.controller;

import com.melritra.erp.controller.BaseController;
import com.melritra.erp.template.email.service.SmerpEmailTemplateWebpowerService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "邮件发送")
public class SmerpEmailTemplateWebpowerController extends BaseController {
    @Autowired
    private SmerpEmailTemplateWebpowerService emailTemplateWebpowerService;

}
