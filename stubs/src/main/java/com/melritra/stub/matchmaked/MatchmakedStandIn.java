// Stand-in for the matchmaking service (com.quavirel.matchmaked.export over Dubbo), written for this
// project; see the README. Its users, demands and enrolments live in memory.
package com.melritra.stub.matchmaked;

import com.alibaba.dubbo.config.ServiceConfig;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.melritra.stub.DubboStandIns;
import com.quavirel.matchmaked.basic.bean.BasicUser;
import com.quavirel.matchmaked.export.BasicUserServiceExport;
import com.quavirel.matchmaked.export.MatchmakedDemandEnrollServiceExport;
import com.quavirel.matchmaked.export.MatchmakedDemandServiceExport;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandDTO;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandEnrollDTO;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemand;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandEnroll;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandExtend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The users, the demands they post (newest first in pages; delete only marks a demand deleted) and
 * the enrolments on demands, behind the three export interfaces.
 */
public class MatchmakedStandIn {

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, BasicUser> users = new ConcurrentSkipListMap<>();
    private final Map<Integer, MatchmakedDemand> demands = new ConcurrentSkipListMap<>();
    private final Map<Integer, MatchmakedDemandEnroll> enrolls = new ConcurrentSkipListMap<>();
    private final List<ServiceConfig<?>> services = new ArrayList<>();

    /** The implementations are public classes: the jdk proxy calls their methods by reflection. */
    public class Users implements BasicUserServiceExport {
        @Override
        public BasicUser findById(Integer id) {
            return users.get(id);
        }
    }

    public class Demands implements MatchmakedDemandServiceExport {
        @Override
        public PageInfo<MatchmakedDemand> findPage(MatchmakedDemandExtend q) {
            return page(demands, d -> matches(q.getUserId(), d.getUserId()) && matches(q.getStatus(), d.getStatus())
                    && matches(q.getOnline(), d.getOnline()) && matches(q.getDeleted(), d.getDeleted()), q.getPageNum(), q.getPageSize());
        }

        @Override
        public MatchmakedDemand findById(Integer id) {
            return demands.get(id);
        }

        @Override
        public boolean update(MatchmakedDemandDTO dto) {
            MatchmakedDemand demand = demands.get(dto.getId());
            if (demand == null) {
                return false;
            }
            if (dto.getStatus() != null) {
                demand.setStatus(dto.getStatus());
            }
            if (dto.getReason() != null) {
                demand.setReason(dto.getReason());
            }
            if (dto.getOnline() != null) {
                demand.setOnline(dto.getOnline());
            }
            return true;
        }

        @Override
        public boolean delete(Integer id) {
            MatchmakedDemand demand = demands.get(id);
            if (demand != null) {
                demand.setDeleted(true);
            }
            return demand != null;
        }

        @Override
        public boolean deleteBatch(List<Integer> ids) {
            return ids.stream().map(this::delete).reduce(true, Boolean::logicalAnd);
        }
    }

    public class Enrolls implements MatchmakedDemandEnrollServiceExport {
        @Override
        public PageInfo<MatchmakedDemandEnroll> findPage(MatchmakedDemandEnroll q) {
            return page(enrolls, e -> matches(q.getDemandId(), e.getDemandId()) && matches(q.getUserId(), e.getUserId())
                    && matches(q.getStatus(), e.getStatus()), q.getPageNum(), q.getPageSize());
        }

        @Override
        public List<MatchmakedDemandEnroll> findListByDemandId(Integer demandId) {
            return enrolls.values().stream().filter(e -> e.getDemandId().equals(demandId)).collect(Collectors.toList());
        }

        @Override
        public boolean update(MatchmakedDemandEnrollDTO dto) {
            MatchmakedDemandEnroll enroll = enrolls.get(dto.getId());
            if (enroll != null && dto.getStatus() != null) {
                enroll.setStatus(dto.getStatus());
            }
            return enroll != null;
        }
    }

    /** A user signs up. */
    public BasicUser addUser(String name, String company) {
        BasicUser user = new BasicUser();
        user.setId(ids.incrementAndGet());
        user.setName(name);
        user.setCompany(company);
        users.put(user.getId(), user);
        return user;
    }

    /** A user posts a demand, waiting for review (status 0), offline. */
    public MatchmakedDemand addDemand(Integer userId, LocalDateTime endTime) {
        MatchmakedDemand demand = new MatchmakedDemand();
        demand.setId(ids.incrementAndGet());
        demand.setUserId(userId);
        demand.setStatus(0);
        demand.setOnline(false);
        demand.setDeleted(false);
        demand.setEndTime(endTime);
        demands.put(demand.getId(), demand);
        return demand;
    }

    /** A user enrols on a demand (status 1). */
    public MatchmakedDemandEnroll enroll(Integer demandId, Integer userId) {
        MatchmakedDemandEnroll enroll = new MatchmakedDemandEnroll();
        enroll.setId(ids.incrementAndGet());
        enroll.setDemandId(demandId);
        enroll.setUserId(userId);
        enroll.setStatus(1);
        enrolls.put(enroll.getId(), enroll);
        return enroll;
    }

    private static boolean matches(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    /** The page (1-based, 10 rows unless given) of the matching rows, newest first. */
    private static <T> PageInfo<T> page(Map<Integer, T> rows, Predicate<T> filter, Integer pageNum, Integer pageSize) {
        List<T> all = rows.values().stream().filter(filter).collect(Collectors.toList());
        Collections.reverse(all);
        int num = pageNum == null ? 1 : pageNum;
        int size = pageSize == null ? 10 : pageSize;
        Page<T> page = new Page<>(num, size);
        page.setTotal(all.size());
        page.addAll(all.subList(Math.min((num - 1) * size, all.size()), Math.min(num * size, all.size())));
        PageInfo<T> info = new PageInfo<>(page);
        info.setList(new ArrayList<>(page));
        return info;
    }

    /** Exports the three services on 127.0.0.1:port, registered in the Redis registry under the group (null: the default). */
    public MatchmakedStandIn start(String registry, String group, int port) {
        Map<Class<?>, Object> exports = new LinkedHashMap<>();
        exports.put(BasicUserServiceExport.class, new Users());
        exports.put(MatchmakedDemandServiceExport.class, new Demands());
        exports.put(MatchmakedDemandEnrollServiceExport.class, new Enrolls());
        services.addAll(DubboStandIns.export("matchmaked-stand-in", registry, group, port, exports));
        return this;
    }

    public void stop() {
        services.forEach(ServiceConfig::unexport);
    }

    /** Arguments: the Dubbo port (20882), the registry group (none). Starts with one user's demand and an enrolment on it. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20882;
        MatchmakedStandIn standIn = new MatchmakedStandIn().start("redis://127.0.0.1:6379", args.length > 1 ? args[1] : null, port);
        MatchmakedDemand demand = standIn.addDemand(standIn.addUser("buyer", "Buyer Co.").getId(), LocalDateTime.now().plusMonths(1));
        standIn.enroll(demand.getId(), standIn.addUser("seller", "Seller Co.").getId());
        System.out.println("Matchmaking stand-in on dubbo://127.0.0.1:" + port);
        // Dubbo's server threads are daemons: keep the process up
        Thread.currentThread().join();
    }
}
