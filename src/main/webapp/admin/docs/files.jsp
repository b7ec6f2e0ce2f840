<%@ include file="/WEB-INF/jspf/header.jspf" %>
<h2>文件</h2>
<p>头像通过 multipart 表单上传，FileDao 以文件内容的 MD5 为文件名保存到 upload.dir，并返回 display-file.jsp?file=MD5 形式的地址。display-file.jsp 只接受文件名，按文件内容判断类型后输出，文件不存在时返回 404。</p>
<%@ include file="/WEB-INF/jspf/footer.jspf" %>
