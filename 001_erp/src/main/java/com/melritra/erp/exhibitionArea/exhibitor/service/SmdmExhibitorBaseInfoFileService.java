/*
 * Service contract for exhibitor base info attachments: save, delete by id, list by exhibitor, and
 * find by title.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFile;

import java.util.List;

public interface SmdmExhibitorBaseInfoFileService {
    /**
     * 保存附件
     * @param exhibitorBaseinfoFile
     * @return
     */
    Boolean save(SmdmExhibitorBaseinfoFile exhibitorBaseinfoFile);

    /**
     * 删除附件
     * @param id
     * @return
     */
    Boolean delete(Integer id);

    /**
     * 根据展商id查询附件列表
     * @param exhibitorId
     * @return
     */
    List<SmdmExhibitorBaseinfoFile> queryList(Integer exhibitorId);

    /**
     * The title comes first and the exhibitor id second, tying a title match to one exhibitor.
     */
    List<SmdmExhibitorBaseinfoFile> findListByFileName(String title, Integer exhibitorId);
}
