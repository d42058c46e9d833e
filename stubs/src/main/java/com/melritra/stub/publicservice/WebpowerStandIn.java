// Stand-in for the public service's Webpower email sender (WebPowerEmailServiceExport over Dubbo),
// written for this project; see the README. It sends nothing out: it keeps what it would send.
package com.melritra.stub.publicservice;

import com.alibaba.dubbo.config.ServiceConfig;
import com.melritra.publicservice.export.WebPowerEmailServiceExport;
import com.melritra.publicservice.pojo.Resp;
import com.melritra.publicservice.pojo.webpower.Email;
import com.melritra.publicservice.pojo.webpower.ExhibitorTemplateField;
import com.melritra.publicservice.pojo.webpower.Result;
import com.melritra.stub.DubboStandIns;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

/**
 * addEmail sets up a mailing of a campaign and gives its id; addRecipientAndSendForErp adds the
 * address to the group and sends it that mailing, kept in sent() and printed. Mailings live in memory only.
 */
public class WebpowerStandIn implements WebPowerEmailServiceExport {

    /** A mail sent: the mailing, the group the address joined, the address, language, fields and files. */
    public record Sent(Email mailing, Integer groupId, String to, String lang, ExhibitorTemplateField field,
                       String mailFileUrl, String refileUrl) {
    }

    private final Map<Integer, Email> mailings = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> groups = new ConcurrentHashMap<>();
    private final List<Sent> sent = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private List<ServiceConfig<?>> services;

    @Override
    public Resp addEmail(Email email) {
        if (email.getCampaignId() == null || StringUtils.isBlank(email.getSubject()) || StringUtils.isBlank(email.getEmailHtml())) {
            return resp("501", "a mailing needs a campaign, a subject and a body", null);
        }
        Result result = new Result();
        result.setEmailId(ids.incrementAndGet());
        mailings.put(result.getEmailId(), email);
        return resp("200", "mailing " + result.getEmailId() + " set up", result);
    }

    @Override
    public Resp addRecipientAndSendForErp(Integer campaignId, Integer mailingId, Integer groupId, String email, String lang,
                                          ExhibitorTemplateField field, String mailFileUrl, String refileUrl) {
        Email mailing = mailingId == null ? null : mailings.get(mailingId);
        if (mailing == null || !Objects.equals(mailing.getCampaignId(), campaignId)) {
            return resp("404", "no mailing " + mailingId + " in campaign " + campaignId, null);
        }
        if (groupId == null || email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            return resp("400", "no group or no valid address: " + email, null);
        }
        groups.computeIfAbsent(groupId, g -> ConcurrentHashMap.newKeySet()).add(email);
        sent.add(new Sent(mailing, groupId, email, lang, field, mailFileUrl, refileUrl));
        System.out.println("Mail to " + email + ": " + mailing.getSubject());
        return resp("200", "sent to " + email, null);
    }

    /** The mails sent so far, oldest first. */
    public List<Sent> sent() {
        return sent;
    }

    /** Exports the service on 127.0.0.1:port, registered in the Redis registry under the group (null: the default). */
    public WebpowerStandIn start(String registry, String group, int port) {
        services = DubboStandIns.export("webpower-stand-in", registry, group, port,
                Map.of(WebPowerEmailServiceExport.class, this));
        return this;
    }

    public void stop() {
        services.forEach(ServiceConfig::unexport);
    }

    private static Resp resp(String code, String message, Object data) {
        Resp resp = new Resp();
        resp.setCode(code);
        resp.setMessage(message);
        resp.setData(data);
        return resp;
    }

    /** Arguments: the Dubbo port (20881), the registry group (none). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20881;
        new WebpowerStandIn().start("redis://127.0.0.1:6379", args.length > 1 ? args[1] : null, port);
        System.out.println("Webpower email stand-in on dubbo://127.0.0.1:" + port);
        // Dubbo's server threads are daemons: keep the process up
        Thread.currentThread().join();
    }
}
