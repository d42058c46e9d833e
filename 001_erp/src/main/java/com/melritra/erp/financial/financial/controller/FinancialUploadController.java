/*
 * Takes an uploaded bank-receipt spreadsheet, parses it into payment records through
 * FinancialAnalysisUtil, and inserts them in one batch through the payment service.
 */
package com.melritra.erp.financial.financial.controller;

import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.service.SmerpPaymentDetailService;
import com.melritra.erp.utils.financial.FinancialAnalysisUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.InputStream;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "款项上传")
public class FinancialUploadController extends BaseController {
    @Autowired
    private SmerpPaymentDetailService paymentDetailService;

    @PostMapping
    @ApiOperation(value = "上传银行收款Excel", httpMethod = "POST", notes = "上传银行收款Excel")
    public Resp financialUpload(@ApiParam(required = true, value = "上传文件") MultipartFile file) {
        // The suffix keeps its leading dot, so "receipts.xlsx" gives ".xlsx"; the parser uses it
        // to choose the spreadsheet format.
        String filename = file.getOriginalFilename();
        String suffix = filename.substring(filename.lastIndexOf("."));
        try {
            InputStream inputStream = file.getInputStream();
            // The session is passed to the parser along with the file stream and the suffix.
            List<SmerpPaymentDetail> details = FinancialAnalysisUtil.readExcel(inputStream, suffix, getSession());
            // Inserting only happens after the whole file has parsed. Any exception from reading,
            // parsing or inserting is printed and turned into a generic failure.
            paymentDetailService.batchInsert(details);
            return RespBulider.success();
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.failure();
        }
    }
}
