/*
 * Lets a visitor look up exhibitors by company name once they prove control of a known mobile
 * number by SMS. The calls must come in order. sendMsgByMobile keeps a per-mobile SmsCountSession
 * in Redis, keyed by the raw mobile number, and sends a six-digit code. smsCodeValid checks that
 * code against the same entry and, on a match, stores an ExhibitorAgentSession under a new random
 * ticket key and returns a cookie carrying that key. findByBusinessName reads the ticket back
 * through getTicket and runs the paged search only while Redis still maps it to an
 * ExhibitorAgentSession.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.pojo.ExhibitorAgentCookie;
import com.melritra.erp.common.pojo.ExhibitorAgentSession;
import com.melritra.erp.common.pojo.SmsCountSession;
import com.melritra.erp.common.utils.NumberUtil;
import com.melritra.erp.common.utils.SecurityUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgentContactService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorSearchVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.publicservice.export.SmsServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商检索")
public class ExhibitorSearchController extends BaseController {
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;
    @Autowired
    private SmdmExhibitorAgentContactService exhibitorAgentContactService;
    @Autowired
    private SmdmUserService userService;
    @Reference
    private SmsServiceExport smsServiceExport;

    /**
     * One generator is shared by every ticket this controller issues.
     */
    private static final SecureRandom TICKET_RANDOM = new SecureRandom();

    /**
     * Fills 32 random bytes and writes each as two lowercase hex digits, giving a 64-character
     * key; a byte of 10 becomes "0a" and a byte of -1 becomes "ff", since %x on a Byte formats its
     * unsigned 8-bit value.
     */
    private static String newTicket() {
        byte[] bytes = new byte[32];
        TICKET_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @ExculdeLogin
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "根据公司名查询展商信息", notes = "根据公司名查询展商信息")
    public Resp<PageInfo> findByBusinessName(HttpServletRequest request, @ModelAttribute SmdmExhibitorBaseinfo baseInfo) {
        // A blank name is rejected before the ticket is looked at.
        if (StringUtil.isBlank(baseInfo.getName())) {
            return RespBulider.badParameter();
        }
        String tickets = getTicket(request);
        // Fails with 509 when there is no ticket cookie or when the Redis value under it is absent
        // or of another type, such as after its 7200-second lifetime ends.
        if (StringUtil.isBlank(tickets) || !(redisManager.get(tickets) instanceof ExhibitorAgentSession)) {
            return RespBulider.failure("509");
        }
        // PageHelper pages the next query run on this thread, so nothing may query between this
        // call and listByName.
        PageHelper.startPage(baseInfo.getPageNum(), baseInfo.getPageSize());
        List<SmdmExhibitorBaseinfo> baseinfos = smdmExhibitorBaseInfoService.listByName(baseInfo.getName());
        // An empty match gives a success with no data, not an empty page object.
        if (CollectionUtils.isEmpty(baseinfos)) {
            return RespBulider.success();
        }
        // The page is built from the raw query result so its paging figures reflect the query,
        // before rows are turned into VOs.
        PageInfo<SmdmExhibitorBaseinfo> page = new PageInfo<>(baseinfos);
        List<ExhibitorSearchVO> vos = new ArrayList<>();
        for (SmdmExhibitorBaseinfo info : page.getList()) {
            ExhibitorSearchVO vo = new ExhibitorSearchVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeLogin
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "发送短信", notes = "发送短信")
    public Resp sendMsgByMobile(@ApiParam(required = true, value = "手机号") String mobile) {
        // The mobile must belong to at least one agent contact or system user; otherwise the call
        // fails with 5109 and no SMS is sent.
        if (StringUtil.isBlank(mobile)) {
            return RespBulider.badParameter();
        }
        List<SmdmExhibitorAgentContact> contacts = exhibitorAgentContactService.listByMobile(mobile);
        List<SmdmUser> users = userService.listByMobile(mobile);
        if (CollectionUtils.isEmpty(contacts) && CollectionUtils.isEmpty(users)) {
            return RespBulider.failure("5109");
        }
        SmsCountSession countSession = new SmsCountSession();
        Integer count = 0;
        // at most 50 messages per mobile per day, at least 45 seconds apart
        if (ObjectUtils.isNotNull(redisManager.get(mobile))) {
            countSession = (SmsCountSession) redisManager.get(mobile);
            if (countSession.getCount() > 50) {
                return RespBulider.failure("5154");
            }
            count = countSession.getCount();
        }
        // A first-time mobile uses the new session, whose send date is null, so the interval check
        // is skipped; a code sent 30 seconds ago gives 30 < 45 and fails with 5155.
        Date smsDate = countSession.getSendDate();
        if (null != smsDate && (new Date().getTime() - smsDate.getTime()) / 1000 < 45) {
            return RespBulider.failure("5155");
        }
        // The new send date is only stored if the SMS succeeds below, so a failed send does not
        // start the 45-second wait.
        countSession.setSendDate(new Date());
        String smsCode = NumberUtil.randomNumber(6);
        String content = "本次验证码为" + smsCode + "，如非本人操作，请忽略此短信【Sample Expo】";
        com.melritra.publicservice.pojo.Resp smsResp = smsServiceExport.sendCode(mobile, content);
        // On success the code is saved and the wrong-guess count goes back to 0; on any other
        // response code Redis is left as it was.
        if ("200".equals(smsResp.getCode())) {
            countSession.setSmsCode(smsCode);
            countSession.setErrorCount(0);
            countSession.setCount(count + 1);
            redisManager.set(mobile, countSession, 86400L);
            return RespBulider.success();
        }
        return RespBulider.failure();
    }

    @ExculdeLogin
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "验证短信码", notes = "验证短信码")
    public Resp smsCodeValid(@ApiParam(required = true, value = "手机") String mobile,
                             @ApiParam(required = true, value = "验证码") String smsCode) {
        // Both the mobile and the submitted code must be non-blank.
        if (StringUtil.isBlank(mobile) || StringUtil.isBlank(smsCode)) {
            return RespBulider.badParameter();
        }
        SmsCountSession countSession = (SmsCountSession) redisManager.get(mobile);
        // Code 507 means no code was ever sent to this mobile, or its entry has expired.
        if (ObjectUtils.isNull(countSession)) {
            return RespBulider.failure("507");
        }
        String sessionCode = countSession.getSmsCode();
        // a code signs in once and allows five wrong guesses; then a new one must be sent
        if (!smsCode.equals(sessionCode)) {
            // A missing error count counts as 0, so the first wrong guess stores 1.
            countSession.setErrorCount(countSession.getErrorCount() == null ? 1 : countSession.getErrorCount() + 1);
        }
        // Once cleared, later guesses compare against null and fail; after the fifth wrong guess
        // even the right code fails until sendMsgByMobile stores a new one.
        if (smsCode.equals(sessionCode) || countSession.getErrorCount() >= 5) {
            countSession.setSmsCode(null);
        }
        // The entry is written back with a fresh 86400-second lifetime whether or not the guess
        // matched.
        redisManager.set(mobile, countSession, 86400L);
        ExhibitorAgentSession agentSession = new ExhibitorAgentSession();
        if (smsCode.equals(sessionCode)) {
            long currentTimeMillis = System.currentTimeMillis();
            Timestamp createTime = new Timestamp(currentTimeMillis);
            Calendar cal = Calendar.getInstance();
            cal.setTime(createTime);
            cal.add(Calendar.MINUTE, 20);
            // ticket: random token from a cryptographic random source
            String ticketKey = newTicket();
            agentSession.setMobile(mobile);
            // The Redis entry and the cookie both use 7200 seconds, and findByBusinessName only
            // checks that the entry exists, so the stored mobile is not read there.
            redisManager.set(ticketKey, agentSession, 7200L);
            // The cookie is returned as response data for the client to set, and its name must
            // match the one getTicket looks for.
            ExhibitorAgentCookie cookie = new ExhibitorAgentCookie();
            cookie.setName("exhibitorSearchTicket");
            cookie.setValue(ticketKey);
            cookie.setMaxAge(7200);
            cookie.setPath("/");
            cookie.setDomain(YmlConfigUtil.getConfigByKey("domain"));
            return RespBulider.success(cookie);
        }
        return RespBulider.failure();
    }

    /**
     * Returns the value of the first cookie named exhibitorSearchTicket, or null when the request
     * has no cookies or none of that name.
     */
    public String getTicket(HttpServletRequest request) {
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if ("exhibitorSearchTicket".equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }
}
