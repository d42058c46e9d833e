// Stand-in for the exhibitor self-service system (its records), written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.melritra.common.bean.BaseBean;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * The self-service system's records in memory: a table per bean class (ids handed out on save),
 * the booths the ERP hands over, the show (exhibition name, edition number, year) of each
 * exhibitor and the pre-show work entries each exhibitor has completed. What exhibitors enter
 * themselves in the system (cars, passes, orders, vouchers…) is put in with save and show.
 */
public class Store {

    private final Map<Class<?>, Map<Integer, Object>> tables = new ConcurrentHashMap<>();
    private final Map<String, Object[]> shows = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> done = new ConcurrentHashMap<>();
    private final Map<Class<?>, AtomicInteger> ids = new ConcurrentHashMap<>();
    public final List<ExhibitorBooth> booths = new CopyOnWriteArrayList<>();

    private Map<Integer, Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ConcurrentSkipListMap<>());
    }

    /** Stores the bean under a new id (or its own), stamping createTime when it has none. */
    public synchronized <T> T save(T bean) {
        BeanWrapper w = new BeanWrapperImpl(bean);
        Map<Integer, Object> table = table(bean.getClass());
        AtomicInteger seq = ids.computeIfAbsent(bean.getClass(), t -> new AtomicInteger());
        if (w.getPropertyValue("id") == null) {
            w.setPropertyValue("id", seq.incrementAndGet());
        }
        seq.accumulateAndGet((Integer) w.getPropertyValue("id"), Math::max);
        if (w.isReadableProperty("createTime") && w.getPropertyValue("createTime") == null) {
            w.setPropertyValue("createTime", new Date());
        }
        table.put((Integer) w.getPropertyValue("id"), bean);
        return bean;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> all(Class<T> type) {
        return new ArrayList<>((Collection<T>) table(type).values());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type, Integer id) {
        return id == null ? null : (T) table(type).get(id);
    }

    /** Copies the bean's non-null properties onto the stored record of its id. */
    public synchronized boolean update(Object bean) {
        BeanWrapper from = new BeanWrapperImpl(bean);
        Object stored = get(bean.getClass(), (Integer) from.getPropertyValue("id"));
        if (stored == null) {
            return false;
        }
        BeanWrapper to = new BeanWrapperImpl(stored);
        for (PropertyDescriptor p : from.getPropertyDescriptors()) {
            Object value = from.isReadableProperty(p.getName()) ? from.getPropertyValue(p.getName()) : null;
            if (value != null && to.isWritableProperty(p.getName())) {
                to.setPropertyValue(p.getName(), value);
            }
        }
        return true;
    }

    public boolean delete(Class<?> type, Integer id) {
        return id != null && table(type).remove(id) != null;
    }

    /** The records whose properties equal the probe's non-null ones (text: contains them). */
    public <T> List<T> match(Class<T> type, Object probe) {
        List<T> rows = all(type);
        if (probe == null) {
            return rows;
        }
        BeanWrapper w = new BeanWrapperImpl(probe);
        for (PropertyDescriptor p : w.getPropertyDescriptors()) {
            String name = p.getName();
            Object want = w.isReadableProperty(name) && !name.equals("pageNum") && !name.equals("pageSize")
                    ? w.getPropertyValue(name) : null;
            if (want == null || want instanceof Collection || name.equals("class")) {
                continue;
            }
            rows.removeIf(row -> {
                Object have = new BeanWrapperImpl(row).getPropertyValue(name);
                return want instanceof String ? have == null || !have.toString().contains((String) want) : !want.equals(have);
            });
        }
        return rows;
    }

    /** As match, kept to the exhibitors of the shows picked and, when given, of those ERP exhibitors. */
    public <T> List<T> find(Class<T> type, Object probe, List<String> exhibitName, Integer number, Integer year,
                            List<Integer> exhibitorIds) {
        List<T> rows = match(type, probe);
        rows.removeIf(row -> !inShow(uniqueId(row), exhibitName, number, year, exhibitorIds));
        return rows;
    }

    /** The exhibitor unique id a record belongs to. */
    public static String uniqueId(Object row) {
        BeanWrapper w = new BeanWrapperImpl(row);
        for (String name : new String[]{"exhibitorUniqueId", "exhibitorUniqueNo", "uniqueId"}) {
            if (w.isReadableProperty(name)) {
                return (String) w.getPropertyValue(name);
            }
        }
        return null;
    }

    public boolean inShow(String uniqueId, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        Object[] show = uniqueId == null ? null : shows.get(uniqueId);
        if (exhibitorIds != null && !exhibitorIds.isEmpty()) {
            SmebExhibitorInfo exhibitor = exhibitor(uniqueId);
            if (exhibitor == null || !exhibitorIds.contains(exhibitor.getExhibitorBaseinfoId())) {
                return false;
            }
        }
        return (exhibitName == null || exhibitName.isEmpty() || show != null && exhibitName.contains(show[0]))
                && (number == null || show != null && number.equals(show[1]))
                && (year == null || show != null && year.equals(show[2]));
    }

    public SmebExhibitorInfo exhibitor(String uniqueId) {
        return all(SmebExhibitorInfo.class).stream().filter(e -> Objects.equals(e.getUniqueId(), uniqueId)).findFirst().orElse(null);
    }

    /** Puts the exhibitor in a show. */
    public void show(String uniqueId, String exhibitName, Integer number, Integer year) {
        shows.put(uniqueId, new Object[]{exhibitName, number, year});
    }

    /** Records that the exhibitor completed the pre-show work entry. */
    public void complete(Integer worksheetId, String uniqueId) {
        done.computeIfAbsent(worksheetId, k -> ConcurrentHashMap.newKeySet()).add(uniqueId);
    }

    public Set<String> completed(Integer worksheetId) {
        return done.getOrDefault(worksheetId, Set.of());
    }

    /** The links (roleId, fileClassId…) of a relation table to the owner of the id. */
    public <T> List<T> links(Class<T> type, String ownerProperty, Integer ownerId) {
        return all(type).stream().filter(l -> Objects.equals(new BeanWrapperImpl(l).getPropertyValue(ownerProperty), ownerId))
                .collect(Collectors.toList());
    }

    /** Replaces the owner's links with those given, each pointed at the owner. */
    public synchronized void relink(Class<?> type, String ownerProperty, Integer ownerId, List<?> links) {
        links(type, ownerProperty, ownerId).forEach(l -> delete(type, (Integer) new BeanWrapperImpl(l).getPropertyValue("id")));
        for (Object link : links == null ? List.of() : links) {
            new BeanWrapperImpl(link).setPropertyValue(ownerProperty, ownerId);
            save(link);
        }
    }

    /** The page that the probe's pageNum and pageSize pick of the rows. */
    public static <T> PageInfo<T> page(List<T> rows, BaseBean probe) {
        int num = probe == null || probe.getPageNum() == null ? 1 : Math.max(1, probe.getPageNum());
        int size = probe == null || probe.getPageSize() == null ? 10 : Math.max(1, probe.getPageSize());
        Page<T> page = new Page<>(num, size);
        page.setTotal(rows.size());
        page.addAll(rows.subList(Math.min((num - 1) * size, rows.size()), Math.min(num * size, rows.size())));
        PageInfo<T> info = new PageInfo<>(page);
        info.setList(new ArrayList<>(page));
        return info;
    }
}
