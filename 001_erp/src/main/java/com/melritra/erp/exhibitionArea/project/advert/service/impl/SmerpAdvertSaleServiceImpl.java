/*
 * Manages advert sale records and moves them through a workflow of quotations, agreements and
 * orders. Plain create, update, delete and query methods go through the generated mapper and its
 * example criteria, and the workflow methods build on them. The create and update methods save the
 * sale first, then pass its id to the quotation or agreement service so that document points at
 * the stored row. Cancel and rollback find the sale's order (product type 2), mark it with the
 * exception status, cancel the quotation and agreement, change the sale's state, and add the
 * advert quantities parsed from the sale's JSON content back through the detail service. Uploading
 * a returned agreement stores the file in OSS, creates a payment-notice PDF, moves the agreement
 * and sale forward and opens a waiting-for-payment order; modifyPaidAmount later moves amounts and
 * state as payments arrive.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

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
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertSaleExtendMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertSaleMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertAgreementService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertDetailService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertPdfService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertQuotationService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertSaleService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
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
 * Spring service bean; its only fields are injected collaborators, so it holds no per-request
 * state.
 */
@Service
public class SmerpAdvertSaleServiceImpl implements SmerpAdvertSaleService {


    /**
     * Mapper for the base sale table; every read and write of a sale in this class goes through
     * it, except the joined page query.
     */
    @Autowired
    private SmerpAdvertSaleMapper AdvertSaleMapper;

    /**
     * Used only by selectPageByPageParam, whose filtering lives in that mapper's own query.
     */
    @Autowired
    private SmerpAdvertSaleExtendMapper AdvertSaleExtendMapper;


    @Autowired
    private SmerpAdvertQuotationService AdvertQuotationService;

    @Autowired
    private SmerpProjectAdvertService projectAdvertService;

    @Autowired
    private SmerpAdvertDetailService advertDetailService;

    @Autowired
    private SmerpOrderService orderService;


    @Autowired
    private SmerpAdvertAgreementService AdvertAgreementService;

    @Autowired
    private SmdmExhibitorBaseInfoService baseInfoService;

    @Autowired
    private SmerpSponsorBusinessBaseinfoService sponsorBusinessBaseinfoService;

    @Autowired
    private SmerpAdvertPdfService advertPdfService;

    @Autowired
    private SmdmExhibitorAgentFileService smdmExhibitorAgentFileService;

    @Autowired
    private SmdmExhibitorExhibitionLogService  smdmExhibitorExhibitionLogService;


    /**
     * 创建SmerpAdvertSale 并 创建AdvertSale和提交报价单
     *
     * @param AdvertSale
     * @param session
     */
    @Override
    @Transactional
    public void createAdvertSaleAndSubmitQuotation(SmerpAdvertSale AdvertSale, UserSession session) {
        /**
         * 保存AdvertSale
         */
        SupplementBasicUtil.supplementBasic(AdvertSale, session);
        // The quotation below is keyed by the sale id read back from this same object, so the
        // insert has to come first and is relied on to leave the generated id on it.
        createAdvertSale(AdvertSale);

        /**
         * 生成报价单并更改状态
         */
        SmerpAdvertQuotation AdvertQuotation = new SmerpAdvertQuotation();
        AdvertQuotation.setSaleId(AdvertSale.getId());
        // The quotation is given only the sale id and the session; under @Transactional an
        // unchecked exception here also undoes the insert above.
        AdvertQuotationService.createQuotationAndProcess(AdvertQuotation, session);

    }

    /**
     * 更新SmerpAdvertSale 并创建AdvertQuotation, 并提交审核
     *
     * @param AdvertSale
     * @param session
     */
    @Override
    @Transactional
    public void modifyAdvertSaleAndSubmitQuotation(SmerpAdvertSale AdvertSale, UserSession session) {
        // The row already exists, so the last-update variant is used instead of supplementBasic,
        // which the create paths use.
        SupplementBasicUtil.supplementLastUpdate(AdvertSale, session);
        // modify skips the write when the id is null; the quotation below is still created with
        // that id.
        modify(AdvertSale);

        /**
         * 生成报价单
         */
        SmerpAdvertQuotation AdvertQuotation = new SmerpAdvertQuotation();
        AdvertQuotation.setSaleId(AdvertSale.getId());
        AdvertQuotationService.createQuotationAndProcess(AdvertQuotation, session);

    }

    /**
     * 创建SmerpAdvertSale 并创建AdvertSale和提交合同
     *
     * @param AdvertSale
     * @param session
     */
    @Override
    @Transactional
    public void createAdvertSaleAndSubmitAgreement(SmerpAdvertSale AdvertSale, UserSession session) {
        /**
         * 保存AdvertSale
         */
        SupplementBasicUtil.supplementBasic(AdvertSale, session);
        // As in the quotation path, the insert must run first so the agreement can carry the
        // sale's id.
        createAdvertSale(AdvertSale);

        /**
         * 生成合同
         */
        SmerpAdvertAgreement AdvertAgreement = new SmerpAdvertAgreement();
        AdvertAgreement.setSaleId(AdvertSale.getId());
        // The agreement gets only the sale id; with the transaction, an unchecked failure here
        // also undoes the sale insert.
        AdvertAgreementService.createAgreementAndProcess(AdvertAgreement, session);

    }

    /**
     * 更新SmerpAdvertSale 并创建AdvertAgreement, 并提交审核
     *
     * @param AdvertSale
     * @param session
     */
    @Override
    @Transactional
    public void modifyAdvertSaleAndSubmitAgreement(SmerpAdvertSale AdvertSale, UserSession session) {
        SupplementBasicUtil.supplementLastUpdate(AdvertSale, session);
        modify(AdvertSale);

        /**
         * 生成合同
         */
        SmerpAdvertAgreement AdvertAgreement = new SmerpAdvertAgreement();
        AdvertAgreement.setSaleId(AdvertSale.getId());
        // Same order as the update-and-quotation path: the sale row is updated before the
        // agreement that refers to it is created.
        AdvertAgreementService.createAgreementAndProcess(AdvertAgreement, session);

    }

    /**
     * 创建
     *
     * @param AdvertSale
     */
    @Override
    public void createAdvertSale(SmerpAdvertSale AdvertSale) {
        // A null sale is ignored: nothing is inserted and no error is raised.
        if (AdvertSale == null) {
            return;
        }
        // The selective insert writes only non-null fields, so omitted columns take their database
        // defaults.
        AdvertSaleMapper.insertSelective(AdvertSale);
    }

    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void remove(Integer id) {
        // A null id is a no-op, not an error.
        if (id == null) {
            return;
        }
        AdvertSaleMapper.deleteByPrimaryKey(id);
    }

    /**
     * 批量删除
     *
     * @param ids
     */
    @Override
    public void batchRemove(List<Integer> ids) {
        // A null or empty list returns before building an IN condition with no values.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdIn(ids);
        // One statement deletes every row whose id is in the list; ids with no row are ignored.
        AdvertSaleMapper.deleteByExample(example);
    }

    /**
     * 更新
     *
     * @param AdvertSale
     */
    @Override
    public void modify(SmerpAdvertSale AdvertSale) {
        // Both a null sale and a missing id skip the update silently.
        if (AdvertSale == null || AdvertSale.getId() == null) {
            return;
        }
        // Only non-null fields are written, so modify can never clear a column back to null.
        AdvertSaleMapper.updateByPrimaryKeySelective(AdvertSale);
    }

    /**
     * 根据id获取实体
     *
     * @param id
     * @return
     */
    @Override
    public SmerpAdvertSale findById(Integer id) {
        // Returns null without querying when the id is null; callers must handle a null result
        // either way.
        if (id == null) {
            return null;
        }
        return AdvertSaleMapper.selectByPrimaryKey(id);
    }

    /**
     * 根据条件分页查询
     *
     * @param advertSale
     * @return
     */
    @Override
    public PageInfo<SmerpAdvertSale> findByModel(SmerpAdvertSaleExtend advertSale) {
        // A null filter gives null, not an empty page.
        if (advertSale == null) {
            return null;
        }
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria createCriteria = example.createCriteria();
        if (advertSale == null) {
            return null;
        }
        // Each filter is added only when its field is non-null, and all of them are ANDed inside
        // one criteria group.
        if (advertSale.getStatus() != null){
            createCriteria.andStatusEqualTo(advertSale.getStatus());
        }
        if (advertSale.getId()!= null){
            createCriteria.andIdEqualTo(advertSale.getId());
        }
        if (advertSale.getUserId()!= null){
            createCriteria.andUserIdEqualTo(advertSale.getUserId());
        }
        if (advertSale.getServiceStates()!= null){
            createCriteria.andServiceStatesEqualTo(advertSale.getServiceStates());
        }
        if (advertSale.getExhibitorName()!=null){
            // The name goes to a LIKE condition exactly as given; no wildcard is added here.
            createCriteria.andExhibitorNameLike(advertSale.getExhibitorName());
        }
        if (advertSale.getProjectIds()!=null){
            // This can be combined with the single projectId below; both are ANDed, e.g.
            // projectIds [3,5] with projectId 5 matches only project 5, while projectId 7 matches
            // nothing.
            createCriteria.andProjectIdIn(advertSale.getProjectIds());
        }
        if (advertSale.getProjectId()!=null){
            createCriteria.andProjectIdEqualTo(advertSale.getProjectId());
        }
        if (advertSale.getTaskId()!=null){
            createCriteria.andTaskIdEqualTo(advertSale.getTaskId());
        }
        // saleType picks self sales (no agent id) or agent sales (agent id present); any other
        // value adds no agent condition.
        if (Objects.equals(advertSale.getSaleType(), ErpConstant.SALE_TYPE_SELF)){
            createCriteria.andAgentIdIsNull();
        }else if(Objects.equals(advertSale.getSaleType(),ErpConstant.SALE_TYPE_AGENT)){
            createCriteria.andAgentIdIsNotNull();
        }
        if (advertSale.getAgentId()!=null){
            // Combined with the self-sale branch this gives "agent id is null AND equals x", which
            // matches no rows.
            createCriteria.andAgentIdEqualTo(advertSale.getAgentId());
        }
        if (advertSale.getStartDate() != null){
            // Both date bounds are inclusive and compare against the creation time.
            createCriteria.andCreateTimeGreaterThanOrEqualTo(advertSale.getStartDate());
        }
        if (advertSale.getEndDate() != null){
            createCriteria.andCreateTimeLessThanOrEqualTo(advertSale.getEndDate());
        }
        // PageHelper pages the next query run on this thread, so startPage must come directly
        // before selectByExample with no other query in between.
        PageHelper.startPage(advertSale.getPageNum(), advertSale.getPageSize());
        List<SmerpAdvertSale> list = AdvertSaleMapper.selectByExample(example);
        //用PageInfo对结果进行包装
        PageInfo<SmerpAdvertSale> page = new PageInfo<>(list);
        return page;
    }

    /**
     * @param AdvertSale
     * @return
     */
    @Override
    public PageInfo<SmerpAdvertSaleExtend> selectPageByPageParam(SmerpAdvertSaleExtend AdvertSale) {
        // The filter must not be null, since page number and size are read from it before anything
        // else.
        PageHelper.startPage(AdvertSale.getPageNum(), AdvertSale.getPageSize());
        // Which fields filter the result is decided by the extend mapper's query, not by this
        // method.
        List<SmerpAdvertSaleExtend> list = AdvertSaleExtendMapper.selectByModel(AdvertSale);
        PageInfo<SmerpAdvertSaleExtend> page = new PageInfo(list);
        return page;
    }

    /**
     * Moves a sale back to one of two earlier states. It returns false when the sale is missing,
     * when its order is past waiting-for-payment, or when rollbackStatus is neither supported
     * value.
     */
    @Override
    @Transactional
    public boolean rollback(Integer saleId, Integer rollbackStatus, UserSession session, String reason) {
        SmerpAdvertSale AdvertSale = findById(saleId);
        if (AdvertSale == null) {
            return false;
        }
        // Product type 2 is the same value uploadAgreementAndCreateOrder stores, so this finds the
        // order that method opened for the sale.
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 2);
        if (ObjectUtils.isNotNull(order)) {
            //订单已经审核通过不允许取消
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                // This return comes before any write, so sale and order are left as they were.
                return false;
            }
            // The order is not deleted; it gets the exception status and the reason as its remark.
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }

        // Rolling back to agreement-approved only resets payment and state; quotation, agreement
        // and advert counts are left unchanged.
        if (rollbackStatus == ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue()) {
            //销售单状态成为待完成 order中未付金额释放到销售单
            AdvertSale.setPaidAmount(0);
            // The whole actual amount becomes unpaid again, e.g. actual 10000 with paid 4000
            // becomes paid 0, unpaid 10000.
            AdvertSale.setUnpaidAmount(AdvertSale.getActualAmount());
            AdvertSale.setServiceStates(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_SCUESS.getValue());
            SupplementBasicUtil.supplementLastUpdate(AdvertSale, session);
            modify(AdvertSale);
            return true;
        } else if (rollbackStatus == ErpApiEnum.SaleStatus.CONFIRM.getValue()) {
            // Amounts are reset only when the sale is past waiting-for-payment; at or below that
            // state paid and unpaid are kept as stored.
            if (AdvertSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
                //销售单状态成为待完成 order中未付金额释放到销售单
                AdvertSale.setPaidAmount(0);
                AdvertSale.setUnpaidAmount(AdvertSale.getActualAmount());
            }
            //取消报价单
            AdvertQuotationService.cancelAdvertQuotation(saleId, session, reason);
            //取消合同
            AdvertAgreementService.cancelAdvertAgreement(saleId, session, reason);
            //销售单状态成为确认
            AdvertSale.setRemark(reason);
            // Unlike cancel, the status field stays as it was; only the service state moves back
            // to confirm.
            AdvertSale.setServiceStates(ErpApiEnum.SaleStatus.CONFIRM.getValue());
            SupplementBasicUtil.supplementLastUpdate(AdvertSale, session);
            modify(AdvertSale);
            //归还销售单中广告的可售数量
            String saleContent = AdvertSale.getSaleContent();
            // The sale content is a JSON array of advert detail items; their counts are handed to
            // addAdvertCount to be added back.
            List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            advertDetailService.addAdvertCount(list);
            return true;
        }
        // Any other rollbackStatus ends here; an order found above has already been modified by
        // then, and returning false does not undo that.
        return false;
    }


    /**
     * 销售上传合同后返回线下合同 并生成订单
     *
     * @param saleId
     * @return
     */
    @Override
    @Transactional
    public boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession session) throws IOException {
        // saleId must name an existing sale, because copyProperties needs a non-null source.
        SmerpAdvertSale sale = findById(saleId);
        SmerpAdvertSaleExtend advertSale = new SmerpAdvertSaleExtend();
        // Copied into the extend type so the sponsor name can be set and the object passed to the
        // path and PDF builders; modify accepts it since it is a subtype of the sale.
        BeanUtils.copyProperties(sale, advertSale);
        SmdmExhibitorBaseinfo baseInfo = baseInfoService.findById(advertSale.getExhibitorId());
        // A missing exhibitor stops the upload before any file handling or write.
        if (ObjectUtils.isNull(baseInfo)) {
            return false;
        }
        SmerpSponsorBusinessBaseinfo sponsorBusinessBaseinfo =sponsorBusinessBaseinfoService.findById(advertSale.getSponsorId());
        // The sponsor name is filled only when the sponsor record exists.
        if (ObjectUtils.isNotNull(sponsorBusinessBaseinfo)){
            advertSale.setSponsorName(sponsorBusinessBaseinfo.getName());
        }

        SmerpProjectAdvert projectAdvert =  projectAdvertService.findById(advertSale.getProjectId());
        // The agreement must exist: its number is used in the storage path and in the generated
        // PDF.
        SmerpAdvertAgreement AdvertAgreement = AdvertAgreementService.findObjectBySaleId(advertSale.getId());

        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        String filename =file.getOriginalFilename();
        // The suffix keeps the dot, e.g. "contract.pdf" gives ".pdf"; a name without a dot makes
        // lastIndexOf return -1 and substring throws.
        String suffix = filename.substring(filename.lastIndexOf("."));
        // The whole original name is the temp-file prefix; File.createTempFile rejects a prefix
        // shorter than three characters.
        File excelFile = File.createTempFile(filename, suffix);
        // 获取到前端传递过来的文件
        file.transferTo(excelFile);
        InputStream inputStream = new FileInputStream(excelFile);
        /**
         * 上传阿里云图片服务器
         */
        String filePath = OssUrlUtil.advertAgreementCallbackFilePath(advertSale,projectAdvert,AdvertAgreement.getAgreementNo());
        // The key is path, exhibitor name, a fixed label and suffix, e.g. path "a/b", exhibitor
        // "X", ".pdf" gives "a/b_X_回传合同.pdf".
        String fileSavePath = filePath + "_" + advertSale.getExhibitorName() + "_回传合同" + suffix;
        String backAgreementurl = OssUtil.uploadObject(inputStream, fileSavePath, bucketName);

        // The temp copy is deleted once the upload has returned.
        deleteFile(excelFile);

        // The PDF service builds the document for this sale and agreement number; its URL is
        // stored below as the payment notice.
        String url = this.advertPdfService.createAdvertSalePdf(advertSale, projectAdvert, AdvertAgreement.getAgreementNo(),3,null);
        //保存通知函和回传合同
        AdvertAgreement.setPaymentNotifyUrl(url);
        AdvertAgreement.setBackFileUrl(backAgreementurl);
        // The agreement moves to the uploaded state in the same transaction as the sale and order
        // changes below.
        AdvertAgreement.setServiceStates(ErpApiEnum.AgreementStatus.UPLOAD_AGREEMENT.getValue());
        SupplementBasicUtil.supplementLastUpdate(AdvertAgreement, session);
        AdvertAgreementService.modify(AdvertAgreement);

        /**
         * 更改销售单状态为待回款
         */
        advertSale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
        // The sale now waits for payment; the order created below starts in the matching order
        // state.
        SupplementBasicUtil.supplementLastUpdate(advertSale, session);
        modify(advertSale);

        /**
         * 生成订单
         */
        SmerpOrder order = new SmerpOrder();
        Date date = new Date();
        String timeStamp = DateUtil.toTimeStamp(date);
        // The order number is a timestamp string built from the current time.
        order.setOrderNo(timeStamp);
        order.setSaleId(advertSale.getId());
        order.setTaskId(advertSale.getTaskId());
        order.setExhibitorName(baseInfo.getName());
        order.setExhibitorId(advertSale.getExhibitorId());
        order.setAgreementExhibitName(advertSale.getAgreementExhibitName());
        order.setProductName(advertSale.getProductName());
        // Type 2 is what rollback and cancel search for when they look up a sale's order.
        order.setProductType(2);
        order.setServiceStates(ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue());
        order.setAgreementAmount(advertSale.getActualAmount());
        // Paid and unpaid are copied from the sale as they stand at upload; later payments change
        // them through modifyPaidAmount.
        order.setPaidAmount(advertSale.getPaidAmount());
        order.setUnpaidAmount(advertSale.getUnpaidAmount());
        // This reads the URL set on the agreement above, so the order points at the file just
        // uploaded.
        order.setBackFileUrl(AdvertAgreement.getBackFileUrl());
        order.setFileUrl(AdvertAgreement.getFileUrl());
        order.setStatus(ErpConstant.STATUS_NORMAL);
        SupplementBasicUtil.supplementBasic(order, session);
        orderService.createOrder(order);
        return true;
    }

    /**
     * Fills a fixed template by replacing a placeholder with empty white text and uploads the
     * result to the configured bucket; an IOException or DocumentException is printed and null is
     * returned.
     */
    @Override
    public String createSurplusPayPdf(SmerpAdvertSale AdvertSale, SmerpProjectAdvert projectAdvert, String agreementNo) {
        String url =null;
        try {
            PdfReplacer textReplacer = new PdfReplacer("http://pdf-templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = null;
            String fileSavePath = filePath + "_余款通知函.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // Stays null when either exception was caught.
        return url;
    }

    /**
     * Same steps as createSurplusPayPdf, with a different saved file name.
     */
    @Override
    public String createExhibitionLetterPdf(SmerpAdvertSale AdvertSale, SmerpProjectAdvert projectAdvert, String agreementNo) {
        String url =null;
        try {
            PdfReplacer textReplacer = new PdfReplacer("http://pdf-templates.example/PDF/2019.pdf");
            textReplacer.replaceText("${姓名}", "", 10, BaseColor.WHITE);
            String filePath = null;
            String fileSavePath = filePath + "_参展确认函.pdf";
            url = textReplacer.toPdfAndUpLoad(fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 销售单批量取消
     * @param saleIds
     * @param session
     * @param reason
     * @return
     */
    @Override
    @Transactional
    public boolean batchCancelSale(Integer[]saleIds,UserSession session,String reason){

        // Each id goes to cancel in turn; unlike batchCancel, a sale that cancel refuses does not
        // stop the loop, and the method returns true whatever cancel returns.
        for(int i=0;i<saleIds.length;i++) {
            cancel(saleIds[i],session,reason);
        }
        return true;
    }

    /**
     * 取消广告
     *
     * @param saleId
     */
    @Override
    @Transactional
    public boolean cancel(Integer saleId, UserSession session, String reason) {
        // Cancels a sale not yet past waiting-for-payment together with its order, quotation and
        // agreement; it returns false without writing when the sale is missing, too far along, or
        // its order is past waiting-for-payment.
        SmerpAdvertSale advertSale = findById(saleId);
        if (ObjectUtils.isNull(advertSale)) {
            return false;
        }
        //销售单已确认不允许取消
        if (advertSale.getServiceStates() > ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue()) {
            // Sales past waiting-for-payment are refused before anything is written.
            return false;
        }

        //取消订单
        SmerpOrder order = orderService.findObjectBySaleIdAndProductType(saleId, 2);
        if (ObjectUtils.isNotNull(order)) {
            //订单已经审核通过不允许取消
            if (order.getServiceStates() > ErpApiEnum.OrderStatus.WAIT_PAYMENT.getValue()) {
                // This refusal also comes before any write, so nothing has changed yet.
                return false;
            }
            // As in rollback, the order is kept and marked with the exception status and the
            // reason.
            order.setStatus(ErpConstant.STATUS_EXCEPTION);
            order.setRemark(reason);
            SupplementBasicUtil.supplementLastUpdate(order, session);
            orderService.modify(order);
        }
        //取消报价单
        AdvertQuotationService.cancelAdvertQuotation(saleId, session, reason);
        //取消合同
        AdvertAgreementService.cancelAdvertAgreement(saleId, session, reason);
        advertSale.setRemark(reason);
        // The status field marks the cancel; the service state is kept, and the checks below still
        // read it.
        advertSale.setStatus(ErpConstant.STATUS_EXCEPTION);
        // Counts go back only for sales past quotation-approved that have content, e.g. a sale
        // still at quotation-approved keeps its counts as they are.
        if (advertSale.getServiceStates() > ErpApiEnum.SaleStatus.SUBMIT_QUOTATION_AUDIT_SCUESS.getValue()
                && advertSale.getSaleContent() != null) {
            //归还销售单中广告的可售数量
            String saleContent = advertSale.getSaleContent();
            List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            advertDetailService.addAdvertCount(list);
        }

        SupplementBasicUtil.supplementLastUpdate(advertSale, session);
        // The sale is written last, after order, quotation and agreement, all inside one
        // transaction.
        modify(advertSale);
        return true;
    }

    /**
     * 只取消销售单
     * @param saleId
     * @param session
     * @param reason
     */
    @Override
    public void cancelSale(Integer saleId, UserSession session, String reason){
            // saleId must name an existing sale, since the result is used without a null check;
            // only remark and status change, and order, quotation and agreement are left alone.
            SmerpAdvertSale AdvertSale = findById(saleId);
            AdvertSale.setRemark(reason);
            AdvertSale.setStatus(ErpConstant.STATUS_EXCEPTION);
            SupplementBasicUtil.supplementLastUpdate(AdvertSale, session);
            modify(AdvertSale);
    }



    /**
     * 删除文件
     *
     * @param params
     */
    private void deleteFile(File... params) {
        // The result of delete is not checked, so a file that cannot be removed stays on disk
        // without an error.
        for (File file : params) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public List<SmerpAdvertSale> findListByParams(SmerpAdvertSale smerpAdvertSale) {
        return null;
    }

    /**
     * 按项目获取统计数据
     * @param id
     * @param serviceStates
     * @return
     */
    @Override
    public List<SmerpAdvertSale> findDayStatisticsByProject(Integer id, Integer serviceStates) {
        // Returns every sale of the project at or above the given state, with no status filter, so
        // sales marked with the exception status are included.
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(id);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpAdvertSale> smerpAdvertSales = AdvertSaleMapper.selectByExample(example);
        return smerpAdvertSales;
    }

    /**
     * 按多个项目获取统计数据
     * @param ids
     * @param serviceStates
     * @return
     */
    @Override
    public List<SmerpAdvertSale> findDayStatisticsByProjects(List<Integer> ids, Integer serviceStates) {
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria criteria = example.createCriteria();
        // Same as findDayStatisticsByProject, but the project may be any of the given ids.
        criteria.andProjectIdIn(ids);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpAdvertSale> smerpAdvertSales = AdvertSaleMapper.selectByExample(example);
        return smerpAdvertSales;
    }

    private void cancelAll(Integer id, Integer productType, String reason, UserSession user) {


    }

    @Override
    public void modifyInvoiceStatus(Integer id, Integer invocieStatus){
        // Only the id and invoice status are set, so the selective update touches just the invoice
        // status column.
        SmerpAdvertSale sale = new SmerpAdvertSale();
        sale.setId(id);
        sale.setInvoiceStatus(invocieStatus);
        AdvertSaleMapper.updateByPrimaryKeySelective(sale);
    }

    @Override
    public void modifyPaidAmount(Integer id, Integer paidAmount){
        // Paid and unpaid must be non-null on the stored row, because they are unboxed for the
        // arithmetic.
        SmerpAdvertSale sale = AdvertSaleMapper.selectByPrimaryKey(id);
        Integer currPaidAmount = sale.getPaidAmount();
        Integer currUnpaidAmount = sale.getUnpaidAmount();
        // A negative paidAmount lowers paid and raises unpaid, e.g. paid 3000 with -3000 gives
        // paid 0, unpaid 10000, waiting-for-payment and invoice waiting.
        currPaidAmount += paidAmount;
        currUnpaidAmount -= paidAmount;
        sale.setPaidAmount(currPaidAmount);
        sale.setUnpaidAmount(currUnpaidAmount);
        // Default state for a partly paid sale; the two checks below can replace it.
        sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT_ALL.getValue());
        if (currPaidAmount <= 0){
            sale.setPaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.WAIT_PAYMENT.getValue());
            sale.setInvoiceStatus(ErpApiEnum.InvoiceStatus.INVOICE_WAIT.getValue());
        }

        // This check runs last, so a sale with nothing unpaid ends as deal done even if the paid
        // check above also matched, e.g. paid 3000 unpaid 7000 plus 7000 gives paid 10000, unpaid
        // 0, deal done.
        if (currUnpaidAmount <= 0){
            sale.setUnpaidAmount(0);
            sale.setServiceStates(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        }

        //判断跟进时效设置
        SmdmExhibitorBaseinfo baseInfo = this.baseInfoService.findById(sale.getExhibitorId());
        // When the exhibitor's follow-up aging type equals 2, its effective date is set to the
        // project's exhibit end date.
        if(Objects.equals(baseInfo.getFollowUpAgingType(),2)){
            SmerpProjectAdvert projectAdvert = projectAdvertService.findById(sale.getProjectId());
            baseInfo.setFollowUpEffectiveDate(projectAdvert.getExhibitEndDate());
            this.baseInfoService.update(baseInfo);
        }
        // The sale is written after the exhibitor; the method carries no @Transactional, so the
        // two writes are grouped only if a caller's transaction covers both.
        AdvertSaleMapper.updateByPrimaryKeySelective(sale);
    }

    @Override
    public Integer getAuditDiscountTypeBySaleContent(SmerpAdvertSale sale){
        // The sale content must be a non-null JSON array; an empty array yields 1.
        String saleContent = sale.getSaleContent();
        List<SmerpAdvertDetailExtend> list = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
        for(SmerpAdvertDetailExtend smerpAdvertDetail:list){
            Integer id = smerpAdvertDetail.getId();
            SmerpAdvertDetail advertDetail = this.advertDetailService.findById(id);
            Integer minPrice = advertDetail.getMinPrice();
            Integer discountPrice = smerpAdvertDetail.getDiscountPrice();
            // Returns 2 at the first item priced strictly below its detail's minimum, e.g. minimum
            // 800 with discount 750; a price equal to the minimum does not count.
            if(discountPrice<minPrice){
                return 2;
            }
        }
        return 1;
    }

    /**
     * 获取统计数据
     * @param taskIds
     * @param serviceStates
     * @return
     */
    @Override
    public List<SmerpAdvertSale> findDayStatisticsByTaskIds(List<Integer> taskIds, int serviceStates) {
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria criteria = example.createCriteria();
        // Same query as the project variants, keyed by task ids instead.
        criteria.andTaskIdIn(taskIds);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        List<SmerpAdvertSale> smerpAdvertSales = AdvertSaleMapper.selectByExample(example);
        return smerpAdvertSales;
    }

    /**
     * 根据状态获取销售单
     * @param serviceStatus
     * @return
     */
    @Override
    public List<SmerpAdvertSale> listAdvertSaleByServiceStatus(Integer serviceStatus) {
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        // or() opens a single criteria group, so all three conditions are ANDed: state at or above
        // the given value, not agreement-rejected, and normal status.
        example.or().andServiceStatesGreaterThanOrEqualTo(serviceStatus)
                .andServiceStatesNotEqualTo(ErpApiEnum.SaleStatus.SUBMIT_AGREEMENT_AUDIT_REJECT.getValue())
                .andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return AdvertSaleMapper.selectByExample(example);
    }

    @Override
    public Integer findAdvertCountByAgentFileId(Integer agentFileId) {
        // The agent file gives both the time window and the agent id; the agent file must exist,
        // as its fields are read without a check.
        SmdmExhibitorAgentFile smdmExhibitorAgentFile = smdmExhibitorAgentFileService.findById(agentFileId);
        Date agreementStartTime = smdmExhibitorAgentFile.getAgreementStartTime();
        Date agreementEndTime = smdmExhibitorAgentFile.getAgreementEndTime();
        Integer exhibitorAgentId = smdmExhibitorAgentFile.getExhibitorAgentId();
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria criteria = example.createCriteria();
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        criteria.andServiceStatesEqualTo(ErpApiEnum.SaleStatus.DEAL_DONE.getValue());
        // Both window ends are inclusive against the sale's creation time.
        criteria.andCreateTimeGreaterThanOrEqualTo(agreementStartTime);
        criteria.andCreateTimeLessThanOrEqualTo(agreementEndTime);
        criteria.andAgentIdEqualTo(exhibitorAgentId);
        List<SmerpAdvertSale> smerpAdvertSales = AdvertSaleMapper.selectByExample(example);
        Integer count = 0;
        for(SmerpAdvertSale smerpAdvertSale:smerpAdvertSales){
            String saleContent = smerpAdvertSale.getSaleContent();
            List<SmerpAdvertDetailExtend> detailList = JSONArray.parseArray(saleContent, SmerpAdvertDetailExtend.class);
            for(SmerpAdvertDetailExtend smerpAdvertDetail:detailList){
                // Item totals are summed over all matching sales, e.g. one sale with totals 2 and
                // 3 and another with 5 gives 10; each total must be non-null to unbox.
                count = count + smerpAdvertDetail.getTotal();
            }
        }
        return count;
    }

    /**
     * 组装sale内容用于流程
     * @param sale
     * @return
     */
    @Override
    public String installAuditContent(SmerpAdvertSale sale) {
        // Flattens the fields the audit process reads into one JSON string; the sale content is
        // put in as its raw string, not as a nested array.
        JSONObject obj = new JSONObject();
        obj.put("exhibitorName", sale.getExhibitorName());
        obj.put("amount", sale.getAmount());
        obj.put("actualAmount", sale.getActualAmount());
        obj.put("speaciallyApplyReason", sale.getSpeaciallyApplyReason());
        obj.put("saleContent", sale.getSaleContent());
        obj.put("productName", sale.getProductName());
        obj.put("discount", sale.getDiscount());
        // fastjson leaves out null values by default, so absent fields are missing from the
        // string, not written as null.
        return obj.toJSONString();
    }

    @Override
    public List<SmerpAdvertSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> exhibitorIds, Integer serviceStates) {
        SmerpAdvertSaleExample example = new SmerpAdvertSaleExample();
        SmerpAdvertSaleExample.Criteria criteria = example.createCriteria();
        // Only normal-status sales of the listed exhibitors at or above the given state are
        // returned.
        criteria.andExhibitorIdIn(exhibitorIds);
        criteria.andServiceStatesGreaterThanOrEqualTo(serviceStates);
        criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
        return AdvertSaleMapper.selectByExample(example);
    }

    /**
     * 批量取消广告
     *
     * @param saleIds
     */
    @Override
    @Transactional
    public boolean batchCancel(List<Integer> saleIds, UserSession session, String reason) {
        // An empty or null list counts as success, with nothing cancelled.
        if (CollectionUtils.isEmpty(saleIds)) {
            return true;
        }
        if (CollectionUtils.isEmpty(saleIds)) {
            return true;
        }
        // Each sale goes through cancel. The loop stops at the first missing or confirmed sale;
        // sales handled before that stop stay modified unless the transaction rolls back.
        for (Integer saleId : saleIds) {
            if (!cancel(saleId, session, reason)) {
                return false;
            }
        }
        return true;
    }


}
