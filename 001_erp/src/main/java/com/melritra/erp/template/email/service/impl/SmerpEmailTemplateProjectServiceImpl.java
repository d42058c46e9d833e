/*
 * Maintains the links between email templates and projects. saveEmailTemplateProject is the main
 * path: in one transaction it reads the existing links for the project id and type, deletes them
 * by id, stamps each new row with that project id, type and the session, and then batch-inserts
 * the rows, so the project ends up with exactly the new set. The lookups pass a filter model to
 * the extended mapper, and selectObjByModel keeps the first match. Two static helpers read a file
 * from a URL, and one of them hashes the file with MD5.
 */
package com.melritra.erp.template.email.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExample;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateProjectExtendMapper;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateProjectMapper;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpEmailTemplateProjectServiceImpl implements SmerpEmailTemplateProjectService {

    @Autowired
    private SmerpEmailTemplateProjectMapper templateProjectMapper;
    @Autowired
    private SmerpEmailTemplateProjectExtendMapper templateProjectExtendMapper;

    @Override
    public void bacthInsert(List<SmerpEmailTemplateProject> list) {
        templateProjectExtendMapper.batchInsert(list);
    }

    @Override
    public void bacthDelete(List<Integer> ids) {
        // The guard means an empty id list deletes nothing instead of reaching deleteByExample.
        if (ArrayUtil.isNotEmpty(ids)) {
            SmerpEmailTemplateProjectExample example = new SmerpEmailTemplateProjectExample();
            SmerpEmailTemplateProjectExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdIn(ids);
            templateProjectMapper.deleteByExample(example);
        }
    }

    @Override
    public List<SmerpEmailTemplateProjectExtend> selectByModel(SmerpEmailTemplateProjectExtend templateProject) {
        return templateProjectExtendMapper.selectByModel(templateProject);
    }

    public static void main(String[] args) throws Exception{
        InputStream in = null;
        String fileUrl = "http://files.example/erp/template/boothTemplate/中英文测试2_中文.pdf";
        getMD5Three(fileUrl);
        //1.将网络资源地址传给,即赋值给url
        URL url = new URL(fileUrl);
        //2.打开连接
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        // 得到输入流
        InputStream inputStream = conn.getInputStream();
        // 获取字节数组
        byte[] getData = new byte[inputStream.available()];;
        in = inputStream;
        in.read(getData);

        String pdfStr = Base64.getEncoder().encodeToString(getData);
        String pdfName = fileUrl.substring(fileUrl.lastIndexOf("/")+1);
        in.close();
        System.out.print(pdfStr);
    }

    /**
     * Streams the resource at fileUrl in 8192-byte chunks into an MD5 digest and returns it as
     * lowercase hex; a missing algorithm or any IO error prints the stack trace and returns null.
     */
    public static String getMD5Three(String fileUrl){
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream fis = null;
            //1.将网络资源地址传给,即赋值给url
            URL url = new URL(fileUrl);
            //2.打开连接
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // 得到输入流
            fis = conn.getInputStream();
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            // Signum 1 makes the 16 digest bytes a non-negative number, and toString(16) drops
            // leading zeros, so a digest whose first byte is 0x0A gives 31 hex digits instead of
            // 32.
            bi = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bi == null ? null : bi.toString(16);
    }

    /**
     * 保存模板到项目
     * @param projectId
     * @param projectType
     * @param list
     * @return
     */
    @Override
    @Transactional
    public boolean saveEmailTemplateProject(Integer projectId, Integer projectType, List<SmerpEmailTemplateProject> list,
                                            UserSession session) {
        // A null or empty list returns false before anything is deleted, so the existing links
        // stay in place.
        if (CollectionUtils.isEmpty(list)) return false;
        /**
         *   删除项目模板的关系
         */
        SmerpEmailTemplateProjectExtend templateProject = new SmerpEmailTemplateProjectExtend();
        templateProject.setProjectId(projectId);
        templateProject.setProjectType(projectType);
        // The old links are read with the same project id and type that the new rows will carry,
        // so exactly that project's set is replaced.
        List<SmerpEmailTemplateProjectExtend> oldTemplateList = this.templateProjectExtendMapper.selectByModel(templateProject);
        if (CollectionUtils.isNotEmpty(oldTemplateList)) {
            List<Integer> ids = oldTemplateList.stream().map(SmerpEmailTemplateProject::getId).collect(Collectors.toList());
            // Deletes come before the insert inside the same transaction, so a runtime exception
            // from the insert rolls the deletes back as well.
            this.bacthDelete(ids);
        }
        /**
         * 保存项目类型模板关系
         */
        for (SmerpEmailTemplateProject newTemplateProject : list) {
            // Each incoming row's own project id and type are overwritten, so any values the
            // caller put in those fields are ignored.
            newTemplateProject.setProjectType(projectType);
            newTemplateProject.setProjectId(projectId);
            // Every row is passed with the session to SupplementBasicUtil before the single batch
            // insert after the loop.
            SupplementBasicUtil.supplementBasic(newTemplateProject, session);
        }
        this.bacthInsert(list);
        return true;
    }

    @Override
    public SmerpEmailTemplateProjectExtend selectObjByModel(SmerpEmailTemplateProjectExtend templateProject) {
        // When several rows match, the mapper's result order decides which one is returned; no
        // match gives null.
        List<SmerpEmailTemplateProjectExtend> list = this.selectByModel(templateProject);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }


}
