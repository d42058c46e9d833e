// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.ExhibitorData;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.export.SmebDataCountServiceExport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * How far the exhibitors of a show have got with the pre-show work list. The unique ids of the
 * exhibitors counted travel comma-joined, deflated and in URL-safe Base64.
 */
public class SmebDataCountServiceExportImpl implements SmebDataCountServiceExport {

    private final Store store;

    public SmebDataCountServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public List<ExhibitorData> projectDimension(List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<SmebWorksheet> entries = store.all(SmebWorksheet.class);
        entries.sort(Comparator.comparing(SmebWorksheet::getSorting, Comparator.nullsLast(Comparator.naturalOrder())));
        return entries.stream().map(entry -> {
            List<String> ids = store.completed(entry.getId()).stream().sorted()
                    .filter(id -> store.exhibitor(id) != null && store.inShow(id, exhibitName, number, year, exhibitorIds))
                    .collect(Collectors.toList());
            ExhibitorData data = new ExhibitorData();
            data.setEntryName(entry.getEntryName());
            data.setCount(ids.size());
            data.setUniqueIds(compress(String.join(",", ids)));
            return data;
        }).collect(Collectors.toList());
    }

    @Override
    public PageInfo<SmebExhibitorInfo> pageInfoExhibitor(SmebExhibitorInfo smebExhibitorInfo, String uniqueIds) {
        List<String> ids = Arrays.asList(decompress(uniqueIds).split(","));
        List<SmebExhibitorInfo> rows = store.match(SmebExhibitorInfo.class, smebExhibitorInfo);
        rows.removeIf(e -> !ids.contains(e.getUniqueId()));
        return Store.page(rows, smebExhibitorInfo);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo smebExhibitorInfo, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(store.find(SmebExhibitorInfo.class, smebExhibitorInfo, exhibitName, number, year, exhibitorIds), smebExhibitorInfo);
    }

    static String compress(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getUrlEncoder().encodeToString(out.toByteArray());
    }

    static String decompress(String text) {
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(Base64.getUrlDecoder().decode(text)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
