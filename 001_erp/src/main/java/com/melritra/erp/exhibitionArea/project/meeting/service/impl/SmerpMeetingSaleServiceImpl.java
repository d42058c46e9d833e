/*
 * Manages meeting-room sale records. It offers plain CRUD and filtered, paged queries through the
 * generated mapper and its Example criteria, plus workflow steps that tie a sale to its quotation,
 * agreement and order. The create/modify-and-submit methods stamp audit fields from the session,
 * save the sale, then pass its id to the quotation or agreement service inside one transaction.
 * Rollback and cancel check the linked order (product type 3), mark it exceptional, then cancel
 * the quotation and agreement. Uploading a returned agreement stores the file, moves the agreement
 * and sale to awaiting payment and creates that order, and payment recording later derives the
 * sale state from its paid and unpaid totals.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentFileService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorExhibitionLogService;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExample;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingSaleExtendMapper;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingSaleMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingAgreementService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingPdfService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingQuotationService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingSaleService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.OssUrlUtil;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.pdf.PdfReplacer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean with field-injected collaborators. Calls made through this, such as
 * this.modify or this.cancel, bypass the Spring proxy, so they join the caller's transaction
 * rather than starting their own.
 */
@Service
public class SmerpMeetingSaleServiceImpl implements SmerpMeetingSaleService {

    /**
     * Generated mapper for the sale table, used for single-row access by primary key and for every
     * Example-based query and delete here.
     */
    @Autowired
    private SmerpMeetingSaleMapper MeetingSaleMapper;

    /**
     * Mapper for extended sale rows; only selectPageByPageParam uses it.
     */
    @Autowired
    private SmerpMeetingSaleExtendMapper MeetingSaleExtendMapper;

    /**
     * Creates a quotation once a sale is saved, and cancels the sale's quotations on rollback and
     * cancel.
     */
    @Autowired
    private SmerpMeetingQuotationService MeetingQuotationService;

    @Autowired
    private SmerpProjectMeetingService projectMeetingService;

    /**
     * Room-detail lookups; it supplies minimum prices for the discount check and updates statuses
     * for details parsed from a sale's JSON content.
     */
    @Autowired
    private SmerpMeetingRoomDetailService MeetingDetailService;

    /**
     * Orders are looked up here by sale id together with product type 3, the same type that
     * uploadAgreementAndCreateOrder writes.
     */
    @Autowired
    private SmerpOrderService orderService;

    /**
     * Creates, finds, modifies and cancels the agreement that belongs to a sale.
     */
    @Autowired
    private SmerpMeetingAgreementService MeetingAgreementService;

    /**
     * Exhibitor records; they supply the exhibitor name for new orders, and modifyPaidAmount may
     * update them.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;

    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;

    /**
     * Generates the payment-notice PDF whose URL is stored on the agreement after upload.
     */
    @Autowired
    private SmerpMeetingPdfService MeetingPdfService;

    /**
     * Supplies the agreement window and agent id used to count an agent's rooms.
     */
    @Autowired
    private SmdmExhibitorAgentFileService smdmExhibitorAgentFileService;

    @Autowired
    private SmdmExhibitorExhibitionLogService smdmExhibitorExhibitionLogService;

    @Override
    @Transactional
    public void createMeetingSaleAndSubmitQuotation(SmerpMeetingSale MeetingSale, UserSession session) {
        // Creation audit fields are filled before the insert so they are written with the row.
        SupplementBasicUtil.supplementBasic(MeetingSale, session);
        this.createMeetingSale(MeetingSale);
        SmerpMeetingQuotation MeetingQuotation = new SmerpMeetingQuotation();
        // The sale id is read after the insert, so this step relies on the mapper writing the
        // generated key back into the object; the quotation is then created and processed in the
        // same transaction.
        MeetingQuotation.setSaleId(MeetingSale.getId());
        MeetingQuotationService.createQuotationAndProcess(MeetingQuotation, session);
    }

    @Override
    @Transactional
    public void modifyMeetingSaleAndSubmitQuotation(SmerpMeetingSale MeetingSale, UserSession session) {
        // Only last-update fields are stamped, because the row already exists and modify needs the
        // caller to supply its id.
        SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
        this.modify(MeetingSale);
        SmerpMeetingQuotation MeetingQuotation = new SmerpMeetingQuotation();
        MeetingQuotation.setSaleId(MeetingSale.getId());
        MeetingQuotationService.createQuotationAndProcess(MeetingQuotation, session);
    }

    @Override
    @Transactional
    public void createMeetingSaleAndSubmitAgreement(SmerpMeetingSale MeetingSale, UserSession session) {
        // Same sequence as the quotation variant, but the sale id is handed to the agreement
        // service.
        SupplementBasicUtil.supplementBasic(MeetingSale, session);
        this.createMeetingSale(MeetingSale);
        SmerpMeetingAgreement MeetingAgreement = new SmerpMeetingAgreement();
        MeetingAgreement.setSaleId(MeetingSale.getId());
        MeetingAgreementService.createAgreementAndProcess(MeetingAgreement, session);
    }

    @Override
    @Transactional
    public void modifyMeetingSaleAndSubmitAgreement(SmerpMeetingSale MeetingSale, UserSession session) {
        // Updates the existing sale, then opens a new agreement for it in the same transaction.
        SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
        this.modify(MeetingSale);
        SmerpMeetingAgreement MeetingAgreement = new SmerpMeetingAgreement();
        MeetingAgreement.setSaleId(MeetingSale.getId());
        MeetingAgreementService.createAgreementAndProcess(MeetingAgreement, session);
    }

    @Override
    public void createMeetingSale(SmerpMeetingSale MeetingSale) {
        // A null sale is ignored rather than rejected.
        if (MeetingSale == null) {
            return;
        }
        // insertSelective writes only non-null fields, so columns the caller leaves unset keep
        // their database defaults.
        MeetingSaleMapper.insertSelective(MeetingSale);
    }

    @Override
    public void remove(Integer id) {
        // A null id is ignored, so no delete is issued.
        if (id == null) {
            return;
        }
        MeetingSaleMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void batchRemove(List<Integer> ids) {
        // A null or empty list returns early, so no IN condition is built without values.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        MeetingSaleMapper.deleteByExample(example);
    }

    @Override
    public void modify(SmerpMeetingSale MeetingSale) {
        // The update is keyed by id, so a sale without one is skipped.
        if (MeetingSale == null || MeetingSale.getId() == null) {
            return;
        }
        // Only non-null fields are written, so this method cannot clear a column by setting it to
        // null.
        MeetingSaleMapper.updateByPrimaryKeySelective(MeetingSale);
    }

    @Override
    public SmerpMeetingSale findById(Integer id) {
        // A null id returns null without running a query.
        if (id == null) {
            return null;
        }
        return MeetingSaleMapper.selectByPrimaryKey(id);
    }

    /**
     * Each non-null filter adds one more AND condition to a single criteria group, and the result
     * is paged with PageHelper. A null model returns null instead of a page.
     */
    @Override
    public PageInfo<SmerpMeetingSale> findByModel(SmerpMeetingSaleExtend MeetingSale) {
        if (MeetingSale == null) {
            return null;
        }

        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria createCriteria = example.createCriteria();
        if (MeetingSale == null) {
            return null;
        }
        if (MeetingSale.getStatus() != null) {
            createCriteria.andStatusEqualTo(MeetingSale.getStatus());
        }
        if (MeetingSale.getId() != null) {
            createCriteria.andIdEqualTo(MeetingSale.getId());
        }
        if (MeetingSale.getUserId() != null) {
            createCriteria.andUserIdEqualTo(MeetingSale.getUserId());
        }
        if (MeetingSale.getServiceStates() != null) {
            createCriteria.andServiceStatesEqualTo(MeetingSale.getServiceStates());
        }
        if (MeetingSale.getExhibitorName() != null) {
            // The name is passed to the LIKE condition as given; this method adds no wildcard
            // characters.
            createCriteria.andExhibitorNameLike(MeetingSale.getExhibitorName());
        }
        // projectIds and projectId can both be set and are ANDed, so a projectId outside the list
        // yields an empty page.
        if (MeetingSale.getProjectIds() != null) {
            createCriteria.andProjectIdIn(MeetingSale.getProjectIds());
        }
        if (MeetingSale.getProjectId() != null) {
            createCriteria.andProjectIdEqualTo(MeetingSale.getProjectId());
        }
        if (MeetingSale.getTaskId() != null) {
            createCriteria.andTaskIdEqualTo(MeetingSale.getTaskId());
        }
        // saleType chooses whether an agent is present: self-sale needs agent_id IS NULL, agent
        // sale needs IS NOT NULL, and any other value adds nothing. For example, agent sale plus
        // agentId 5 gives agent_id IS NOT NULL AND agent_id = 5.
        if (Objects.equals(MeetingSale.getSaleType(), ErpConstant.SALE_TYPE_SELF)) {
            createCriteria.andAgentIdIsNull();
        } else if (Objects.equals(MeetingSale.getSaleType(), ErpConstant.SALE_TYPE_AGENT)) {
            createCriteria.andAgentIdIsNotNull();
        }
        if (MeetingSale.getAgentId() != null) {
            createCriteria.andAgentIdEqualTo(MeetingSale.getAgentId());
        }
        // Start and end dates bound the create time inclusively on both sides.
        if (MeetingSale.getStartDate() != null) {
            createCriteria.andCreateTimeGreaterThanOrEqualTo(MeetingSale.getStartDate());
        }
        if (MeetingSale.getEndDate() != null) {
            createCriteria.andCreateTimeLessThanOrEqualTo(MeetingSale.getEndDate());
        }

        // PageHelper applies to the next query on this thread, so startPage must sit directly
        // before selectByExample with no other mapper call in between.
        PageHelper.startPage(MeetingSale.getPageNum(), MeetingSale.getPageSize());
        List<SmerpMeetingSale> list = MeetingSaleMapper.selectByExample(example);
        // PageInfo wraps the paged list and exposes totals and page numbers for the caller.
        PageInfo<SmerpMeetingSale> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public PageInfo<SmerpMeetingSaleExtend> selectPageByPageParam(SmerpMeetingSaleExtend MeetingSale) {
        // The model must be non-null because its paging fields are read at once; filtering is left
        // to the mapper's selectByModel query.
        PageHelper.startPage(MeetingSale.getPageNum(), MeetingSale.getPageSize());
        List<SmerpMeetingSaleExtend> list = MeetingSaleExtendMapper.selectByModel(MeetingSale);
        PageInfo<SmerpMeetingSaleExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    @Transactional
    public boolean rollback(Integer saleId, Integer rollbackStatus, UserSession session, String reason) {
        // Returns false for an unknown sale, for an order past awaiting payment, or when
        // rollbackStatus matches neither supported target.
        SmerpMeetingSale MeetingSale = this.findById(saleId);
        if (MeetingSale == null) {
            return false;
        }
        // An order exists only after a returned agreement has been uploaded, so earlier sales skip
        // this block.
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 3);
        if (ObjectUtils.isNotNull(order)) {
            // Once the order has moved past awaiting payment, the rollback is refused; otherwise
            // the order is marked exceptional with the reason as its remark.
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }
        //状态修改为待提交合同
        if (rollbackStatus == ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue()) {
            // Payment totals are reset: for example, actual 5000 with 2000 paid becomes paid 0 and
            // unpaid 5000.
            MeetingSale.setPaidAmount(0);
            MeetingSale.setUnpaidAmount(MeetingSale.getActualAmount());
            MeetingSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
            this.modify(MeetingSale);
            return true;
        }
        //状态修改为待确认
        if (rollbackStatus == ErpApiEnum.SaleStatus.CONFIRM.getValue()) {
            //将已付款改为0,待回款改为实际价格
            if (MeetingSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                // Amounts are reset only when the sale had moved past awaiting payment; earlier
                // states keep their totals.
                MeetingSale.setPaidAmount(0);
                MeetingSale.setUnpaidAmount(MeetingSale.getActualAmount());
            }
            //撤销该产品下与这个project相关的quatation和agreement
            MeetingQuotationService.cancelMeetingQuotation(saleId, session, reason);
            // Both the quotation and the agreement are cancelled, so the sale must be quoted and
            // agreed again from the confirm state.
            MeetingAgreementService.cancelMeetingAgreement(saleId, session, reason);
            // 原因补充至参展销售中
            MeetingSale.setRemark(reason);
            // The sale returns to the confirm state and is saved with the reason as its remark.
            MeetingSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
            SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
            this.modify(MeetingSale);
            return true;
        }

        // Any other rollbackStatus is not supported and changes nothing on the sale.
        return false;
    }

    @Transactional
    @Override
    public boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession session) throws IOException {
        // The stored sale is copied into the extended type so the sponsor name can be attached for
        // the file path and PDF.
        SmerpMeetingSale sale = this.findById(saleId);
        SmerpMeetingSaleExtend MeetingSale = new SmerpMeetingSaleExtend();
        BeanUtils.copyProperties(sale, MeetingSale);
        SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(MeetingSale.getExhibitorId());
        // A missing exhibitor stops the upload before any file is written.
        if (ObjectUtils.isNull(baseInfo)) {
            return false;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo = sponsorBusinessBaseinfoService
                .findById(MeetingSale.getSponsorId());

        // The sponsor name is optional; without a sponsor record it stays unset.
        if (ObjectUtils.isNotNull(sponsorBusinessBaseinfo)) {
            MeetingSale.setSponsorName(sponsorBusinessBaseinfo.getName());
        }

        SmerpProjectMeeting projectMeeting = projectMeetingService.findById(MeetingSale.getProjectId());
        SmerpMeetingAgreement MeetingAgreement = MeetingAgreementService.findObjectBySaleId(MeetingSale.getId());


        // The object-storage bucket name is read from configuration and used for the upload.
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");


        // 客户端的文件名
        String filename = file.getOriginalFilename();

        // 创建一个临时保存的文件路径
        String suffix = filename.substring(filename.lastIndexOf("."));
        // The temp file uses the whole original name as prefix and its last extension as suffix,
        // for example "contract.pdf" gives ".pdf". The name must contain a dot, or substring(-1)
        // throws.
        File excelFile = File.createTempFile(filename, suffix);
        // 将文件保存到临时文件
        file.transferTo(excelFile);
        // 读取临时文件用于上传
        InputStream inputStream = new FileInputStream(excelFile);

        // The sale must already have an agreement, because its agreement number is part of the
        // storage path.
        String filePath = OssUrlUtil.meetingAgreementCallbackFilePath(MeetingSale, projectMeeting, MeetingAgreement.getAgreementNo());
        // Saved name is the path, then "_", the exhibitor name, "_回传合同" and the suffix, for
        // example P_X_回传合同.pdf.
        String fileSavePath = filePath + "_" + MeetingSale.getExhibitorName() + "_回传合同" + suffix;
        // The returned URL becomes the agreement's back-file URL and is later copied onto the
        // order.
        String backAgreementurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);

        // The local temp copy is removed once its contents have been uploaded.
        this.deleteFile(excelFile);
        // The generated PDF's URL is kept as the agreement's payment-notice URL.
        String url = MeetingPdfService.createMeetingSalePdf(MeetingSale, projectMeeting, MeetingAgreement.getAgreementNo(), 3, null);

        //修改合同, 合同状态改为已上传合同待回款
        MeetingAgreement.setPaymentNotifyUrl(url);
        MeetingAgreement.setBackFileUrl(backAgreementurl);
        // The agreement and then the sale both move forward before the order is created, all in
        // this transaction.
        MeetingAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UPLOAD_AGREEMENT.getValue());
        SupplementBasicUtil.supplementLastUpdate(MeetingAgreement, session);
        MeetingAgreementService.modify(MeetingAgreement);
        //修改参展销售信息, 参展产品销售状态改为已上传合同待回款
        MeetingSale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
        SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
        this.modify(MeetingSale);

        //创建订单
        SmerpOrder order = new SmerpOrder();
        Date date = new Date();
        // The order number is the current time formatted by DateUtil.toTimeStamp.
        String timeStamp = DateUtil.toTimeStamp(date);

        order.setOrderNo(timeStamp);
        order.setSaleId(MeetingSale.getId());
        order.setTaskId(MeetingSale.getTaskId());
        // The exhibitor name comes from the exhibitor record, not from the sale's own name field.
        order.setExhibitorName(baseInfo.getName());
        order.setExhibitorId(MeetingSale.getExhibitorId());
        order.setAgreementExhibitName(MeetingSale.getAgreementExhibitName());
        order.setProductName(MeetingSale.getProductName());
        // Product type 3 is the key rollback and cancel use to find this order again.
        order.setProductType(3);
        order.setServiceStates(ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue());
        // The agreement amount is the sale's actual amount, and the paid and unpaid totals are
        // copied as they stand.
        order.setAgreementAmount(MeetingSale.getActualAmount());
        order.setPaidAmount(MeetingSale.getPaidAmount());
        order.setUnpaidAmount(MeetingSale.getUnpaidAmount());

        // Reads the back-file URL just set above together with the agreement's original file URL.
        order.setBackFileUrl(MeetingAgreement.getBackFileUrl());
        order.setFileUrl(MeetingAgreement.getFileUrl());
        order.setStatus(ErpConstant.STATUS_NORMAL);
        // Creation audit fields are stamped on the new order from the session.
        SupplementBasicUtil.supplementBasic(order, session);
        orderService.createOrder(order);
        return true;
    }

    /**
     * Fills a fixed template and uploads the result as a remaining-payment notice; the sale,
     * project and agreement number arguments do not reach the text.
     */
    @Override
    public String createSurplusPayPdf(SmerpMeetingSale MeetingSale, SmerpProjectMeeting projectMeeting, String agreementNo) {
        String url = null;
        try {
            PdfReplacer textReplacer =
                    new PdfReplacer(
                            "http://files.example/PDF/2019.pdf");
            // The placeholder is replaced with empty white text at size 10.
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = null;
            String fileSavePath = filePath + "_余款通知函.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath , YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            // IO and document errors are printed and swallowed, so the caller receives a null URL.
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Same template flow as createSurplusPayPdf, saved under an exhibition-confirmation name.
     */
    @Override
    public String createExhibitionLetterPdf(SmerpMeetingSale MeetingSale, SmerpProjectMeeting projectMeeting, String agreementNo) {
        String url = null;
        try {
            PdfReplacer textReplacer =
                    new PdfReplacer(
                            "http://files.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = null;
            String fileSavePath = filePath + "_参展确认函.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            // Failures are printed only, leaving the returned URL null.
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    @Transactional
    public boolean batchCancelSale(Integer[] saleIds, UserSession session, String reason) {
        // Each id goes through cancel, whose false results are not checked, so this returns true
        // unless an exception is thrown.
        for (int i = 0; i < saleIds.length; i++) {
            this.cancel(saleIds[i], session, reason);
        }
        return true;
    }

    @Override
    @Transactional
    public boolean cancel(Integer saleId, UserSession session, String reason) {
        // Returns false for an unknown sale, for a sale past awaiting payment, or for an order
        // past awaiting payment.
        SmerpMeetingSale MeetingSale = this.findById(saleId);
        if (ObjectUtils.isNull(MeetingSale)) {
            return false;
        }
        // Sales beyond awaiting payment have started collecting money and cannot be cancelled
        // here.
        if (MeetingSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
            return false;
        }
        // 取消订单中间表先查看订单状态, 待定款后不能取消, 同时取消中间表
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 3);
        if (ObjectUtils.isNotNull(order)) {
            // The order check runs before anything else changes, so a refused order leaves the
            // quotation and agreement intact.
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }

        // The quotation is cancelled before the agreement, both carrying the same reason.
        MeetingQuotationService.cancelMeetingQuotation(saleId, session, reason);
        //撤销该产品下与这个project相关的quatation和agreement
        MeetingAgreementService.cancelMeetingAgreement(saleId, session, reason);

        // The reason is kept as the sale's remark.
        MeetingSale.setRemark(reason);
        //TODO 取消所有的子列表
        MeetingSale.setStatus(ErpConstant.STATUS_EXCEPTION);

        // 将冻结改为无效
        String saleContent = MeetingSale.getSaleContent();
        // saleContent is a JSON array of room details; the parsed list is passed to
        // batchUpdateStatus before the sale row is saved.
        List<SmerpMeetingRoomDetail> list = JSONArray.parseArray(saleContent, SmerpMeetingRoomDetail.class);
        MeetingDetailService.batchUpdateStatus(list);

        SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
        // The sale is saved in the same transaction as the order, quotation, agreement and room
        // changes.
        this.modify(MeetingSale);

        return true;
    }

    @Override
    public void cancelSale(Integer saleId, UserSession session, String reason) {
        // Marks the sale exceptional without state checks and without touching orders, quotations,
        // agreements or room details; the sale must exist, as findById's result is used at once.
        SmerpMeetingSale MeetingSale = this.findById(saleId);
        MeetingSale.setRemark(reason);
        //TODO 取消所有的子列表
        MeetingSale.setStatus(ErpConstant.STATUS_EXCEPTION);
        SupplementBasicUtil.supplementLastUpdate(MeetingSale, session);
        this.modify(MeetingSale);
    }

    private void cancelAll(Integer saleId, Integer productType, String reason, UserSession session) {

    }

    /**
     * Deletes each given file only when it exists.
     */
    private void deleteFile(File... files) {
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public List<SmerpMeetingSale> findListByParams(SmerpMeetingSale smerpMeetingSale) {
        return null;
    }

    /**
     * Selects a project's sales at or beyond the given service state, with no status filter, so
     * exceptional rows are included.
     */
    @Override
    public List<SmerpMeetingSale> findDayStatisticsByProject(Integer id, Integer serviceStates) {
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(id);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpMeetingSale> smerpMeetingSales = MeetingSaleMapper.selectByExample(example);
        return smerpMeetingSales;
    }

    @Override
    public List<SmerpMeetingSale> findDayStatisticsByProjects(List<Integer> ids, Integer serviceStates) {
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria criteria = example.createCriteria();
        // Same query keyed by a list of project ids.
        criteria.andProjectIdIn(ids);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpMeetingSale> smerpMeetingSales = MeetingSaleMapper.selectByExample(example);
        return smerpMeetingSales;
    }

    @Override
    public void modifyInvoiceStatus(Integer id, Integer invocieStatus) {
        // Only id and invoice status are set, so the selective update writes just the invoice
        // status.
        SmerpMeetingSale sale = new SmerpMeetingSale();
        sale.setId(id);
        sale.setInvoiceStatus(invocieStatus);
        MeetingSaleMapper.updateByPrimaryKeySelective(sale);
    }

    @Override
    public void modifyPaidAmount(Integer id, Integer paidAmount) {
        // Adds the payment to the stored totals and derives the service state from them; a
        // negative amount lowers the paid total.
        SmerpMeetingSale sale = MeetingSaleMapper.selectByPrimaryKey(id);
        Integer currPaidAmount = sale.getPaidAmount();
        Integer currUnpaidAmount = sale.getUnpaidAmount();
        // Example: paid 1000, unpaid 4000, payment 1500 gives paid 2500, unpaid 2500 and the
        // awaiting-full-payment state.
        currPaidAmount += paidAmount;
        currUnpaidAmount = currUnpaidAmount - paidAmount;
        sale.setPaidAmount(currPaidAmount);
        sale.setUnpaidAmount(currUnpaidAmount);
        sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT_ALL.getValue());
        // If the paid total drops to zero or below, it is clamped to 0, the sale returns to
        // awaiting payment and invoicing resets to waiting.
        if (currPaidAmount <= 0) {
            sale.setPaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
            sale.setInvoiceStatus(ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
        }
        // Checked after the paid rule, so deal-done wins when both apply. For example, unpaid 500
        // and payment 800 gives unpaid 0 while paid grows by the full 800.
        if (currUnpaidAmount <= 0) {
            sale.setUnpaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        }
        
        SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(sale.getExhibitorId());
        // For exhibitors whose follow-up aging type is 2, the follow-up effective date becomes the
        // project's exhibit end date; the exhibitor is saved before the sale.
        if (Objects.equals(baseInfo.getFollowUpAgingType(), 2)) {
            SmerpProjectMeeting projectMeeting = projectMeetingService.findById(sale.getProjectId());
            baseInfo.setFollowUpEffectiveDate(projectMeeting.getExhibitEndDate());
            baseInfoService.update(baseInfo);
        }

        // Writes paid, unpaid, state and possibly invoice status through the selective update.
        MeetingSaleMapper.updateByPrimaryKeySelective(sale);
    }

    @Override
    public Integer getAuditDiscountTypeBySaleContent(SmerpMeetingSale sale) {
        // Returns 2 as soon as any detail's discount price is below the stored minimum price for
        // that room detail, otherwise 1. For example, minimum 800 and discount 750 gives 2, an
        // equal price does not, and an empty list gives 1.
        String saleContent = sale.getSaleContent();
        List<SmerpMeetingRoomDetailExtend> list = JSONArray.parseArray(saleContent, SmerpMeetingRoomDetailExtend.class);
        for (SmerpMeetingRoomDetailExtend smerpMeetingDetail : list) {
            Integer id = smerpMeetingDetail.getId();
            SmerpMeetingRoomDetail MeetingDetail = MeetingDetailService.findById(id);
            Integer minPrice = MeetingDetail.getMinPrice();
            Integer discountPrice = smerpMeetingDetail.getDiscountPrice();
            if (discountPrice < minPrice) {
                return 2;
            }
        }

        return 1;
    }

    @Override
    public List<SmerpMeetingSale> findDayStatisticsByTaskIds(List<Integer> taskIds, int serviceStates) {
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria criteria = example.createCriteria();
        // Same threshold query as the project variants, keyed by task ids.
        criteria.andTaskIdIn(taskIds);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);

        List<SmerpMeetingSale> smerpMeetingSales = MeetingSaleMapper.selectByExample(example);
        return smerpMeetingSales;
    }

    @Override
    public List<SmerpMeetingSale> listMeetingSaleByServiceStatus(Integer serviceStatus) {
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        // One OR group holding three ANDed conditions: state at or above the given value, not
        // agreement-rejected, and normal status.
        example.or().andServiceStatesGreaterThanOrEqualTo(serviceStatus)
                .andServiceStatesNotEqualTo(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_REJECT.getValue())
                .andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return MeetingSaleMapper.selectByExample(example);
    }

    @Override
    public Integer findMeetingCountByAgentFileId(Integer agentFileId) {
        // Sums the room totals of the agent's completed, normal sales created within the agent
        // file's agreement window, inclusive at both ends.
        SmdmExhibitorAgentFile smdmExhibitorAgentFile = smdmExhibitorAgentFileService.findById(agentFileId);
        Date agreementStartTime = smdmExhibitorAgentFile.getAgreementStartTime();
        Date agreementEndTime = smdmExhibitorAgentFile.getAgreementEndTime();
        Integer exhibitorAgentId = smdmExhibitorAgentFile.getExhibitorAgentId();
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria criteria = example.createCriteria();
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        criteria.andServiceStatesEqualTo(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        criteria.andCreateTimeGreaterThanOrEqualTo(agreementStartTime);
        criteria.andCreateTimeLessThanOrEqualTo(agreementEndTime);
        criteria.andAgentIdEqualTo(exhibitorAgentId);
        List<SmerpMeetingSale> smerpMeetingSales = MeetingSaleMapper.selectByExample(example);
        Integer count = 0;
        for (SmerpMeetingSale smerpMeetingSale : smerpMeetingSales) {
            String saleContent = smerpMeetingSale.getSaleContent();
            // Each sale's JSON content is parsed and every detail's total is added. For example,
            // sales with totals 2 and 3, and 1, give 6.
            List<SmerpMeetingRoomDetailExtend> detailList = JSONArray.parseArray(saleContent, SmerpMeetingRoomDetailExtend.class);
            for (SmerpMeetingRoomDetailExtend smerpMeetingDetail : detailList) {
                count += smerpMeetingDetail.getTotal();
            }
        }

        return count;
    }

    @Override
    public String installAuditContent(SmerpMeetingSale sale) {
        // Builds a JSON snapshot of the sale fields shown for audit; saleContent is embedded as
        // its original string, not as a nested array.
        JSONObject obj = new JSONObject();
        obj.put("exhibitorName", sale.getExhibitorName());
        obj.put("amount", sale.getAmount());
        obj.put("actualAmount", sale.getActualAmount());
        obj.put("speaciallyApplyReason", sale.getSpeaciallyApplyReason());
        obj.put("saleContent", sale.getSaleContent());
        obj.put("productName", sale.getProductName());
        obj.put("discount", sale.getDiscount());
        return obj.toJSONString();
    }

    /**
     * exhibitor_id集合查询参展销售
     *
     * @param exhibitorIds
     * @param serviceStates
     */
    @Override
    public List<SmerpMeetingSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> exhibitorIds,
                                                                           Integer serviceStates) {
        // Adds a normal-status filter, so only active sales at or above the given state are
        // returned.
        SmerpMeetingSaleExample example = new SmerpMeetingSaleExample();
        SmerpMeetingSaleExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitorIdIn(exhibitorIds);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return MeetingSaleMapper.selectByExample(example);
    }

    @Override
    @Transactional
    public boolean batchCancel(List<Integer> saleIds, UserSession session, String reason) {
        // Stops at the first missing sale or sale past awaiting payment and returns false. Sales
        // handled earlier in the loop stay cancelled, because returning false throws nothing that
        // would roll the transaction back.
        for (int i = 0; i < saleIds.size(); i++) {
            Integer saleId = saleIds.get(i);
            SmerpMeetingSale meetingSale = this.findById(saleId);
            if (ObjectUtils.isNull(meetingSale)) {
                return false;
            }
            if (meetingSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                return false;
            }
            // Unlike cancel, this loop leaves orders and room details unchanged and cancels only
            // the quotation and agreement before marking the sale exceptional.
            MeetingQuotationService.cancelMeetingQuotation(saleId, session, reason);
            //撤销该产品下与这个project相关的quatation和agreement
            MeetingAgreementService.cancelMeetingAgreement(saleId, session, reason);

            meetingSale.setRemark(reason);
            //TODO 取消所有的子列表
            meetingSale.setStatus(ErpConstant.STATUS_EXCEPTION);
            SupplementBasicUtil.supplementLastUpdate(meetingSale, session);
            this.modify(meetingSale);
        }
        return true;
    }

}
