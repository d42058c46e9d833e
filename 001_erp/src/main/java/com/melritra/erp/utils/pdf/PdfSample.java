/*
 * Runnable demo that builds a PdfReplacer from a remote template and replaces placeholder tokens
 * in order on that one reader. It then passes an object path, a bucket name and the local image
 * file to toStampPdfAndUpLoad and prints the string that call returns.
 */
package com.melritra.erp.utils.pdf;

import com.itextpdf.text.BaseColor;

public class PdfSample {

	public static String inputFile = "http://demo-bucket.oss.example/erp/示例会展有限公司/21/1K03/payment/示例客户单位_付款通知函.pdf";
	public static String outputFile = "C:\\Users\\Administrator\\Desktop\\text1.pdf";
	public static String imageFile = "C:\\Users\\Administrator\\Desktop\\测试电子章-150.png";

	public static void main(String[] args) throws Exception {
		PdfReplacer reader = new PdfReplacer("http://demo-bucket.oss.example/erp/template/boothTemplate/2019_3.pdf_中文.pdf");
		
		// Each call passes a ${...} token, its replacement value, the number 10 and
		// BaseColor.WHITE.
		reader.replaceText("${businessName}","示例会展有限公司",10,BaseColor.WHITE);
		reader.replaceText("${contactFax}","234",10,BaseColor.WHITE);
		reader.replaceText("${contactTel}","123",10,BaseColor.WHITE);
		reader.replaceText("${sponsorName}","样本中心",10,BaseColor.WHITE);
		reader.replaceText("${sponsorAddress}","样本",10,BaseColor.WHITE);
		reader.replaceText("${sponsorName}","示例1",10,BaseColor.WHITE);
		reader.replaceText("${agreementNo}","示例2",10,BaseColor.WHITE);
		reader.replaceText("${contactFax}","123456",10,BaseColor.WHITE);
		reader.replaceText("${advenceDate}","示例3",10,BaseColor.WHITE);
		reader.replaceText("${sponsorContactName}","示例4",10,BaseColor.WHITE);
		reader.replaceText("${sponsorContactTel}","示例5",10,BaseColor.WHITE);

		String url = reader.toStampPdfAndUpLoad("test/test.pdf","demo-bucket",imageFile);
		System.out.println(url);


	}
}
