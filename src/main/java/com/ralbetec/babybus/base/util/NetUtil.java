/*
 * Sends GET requests and form POST requests, and downloads files, through one pooled client that
 * all callers share, with the timeouts fixed in CLIENT. The two request methods build a request
 * and hand it to send, which turns a 200 answer into its body text. downloadFile streams a 200
 * answer into a temporary file and moves it over the target only once it is fully written.
 */
package com.ralbetec.babybus.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 网络工具类
 */
public class NetUtil {
	/**
	 * 只用http: android自带的org.apache.http.conn.ssl类和httpclient 4.5的不一样;
	 * 连接5秒, 读取10秒超时
	 */
	private static final CloseableHttpClient CLIENT = HttpClients.custom()
			.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory> create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(5000).setSocketTimeout(10000).build())
			.build();

	/**
	 * GET请求
	 * @return 回答的内容, 不是200时""
	 */
	public static String sendGetRequest(String url) throws ClientProtocolException, IOException {
		return send(new HttpGet(url));
	}

	/**
	 * POST请求, 参数作为表单发送
	 * @return 回答的内容, 不是200时""
	 */
	public static String sendPostRequest(String url, Map<String, String> params) throws ClientProtocolException, IOException {
		// Each map entry becomes one form field, URL-encoded as UTF-8 in the body.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> param : params.entrySet()) {
			pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		return send(post);
	}

	private static String send(HttpUriRequest request) throws IOException {
		// Closing the response in try-with-resources releases its pooled connection, also when
		// reading the body throws.
		try (CloseableHttpResponse response = CLIENT.execute(request)) {
			// An empty body and a non-200 status both give "", so callers can't tell them apart by
			// the text.
			return response.getStatusLine().getStatusCode() == 200
					? EntityUtils.toString(response.getEntity(), "UTF-8") : "";
		}
	}

	/**
	 * 下载文件: 先写到临时文件, 完整的200回答才替换file;
	 * 失败时file不变, 空的file被删除
	 */
	public static boolean downloadFile(String url, File file) {
		// The temporary file sits beside the target, so img/a.png downloads into img/a.png.tmp and
		// the move stays within one directory.
		File temp = new File(file.getPath() + ".tmp");
		try (CloseableHttpResponse response = CLIENT.execute(new HttpGet(url))) {
			if (response.getStatusLine().getStatusCode() == 200) {
				// The stream is closed before the move, so every byte is written before the
				// rename.
				try (OutputStream out = new FileOutputStream(temp)) {
					response.getEntity().writeTo(out);
				}
				// Replaces any existing file; on success the method returns before the cleanup
				// below.
				Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on a non-200 status or on any exception. File.length() is also 0 for a missing
		// file, so a target that never got content is removed.
		temp.delete();
		if (file.length() == 0) {
			file.delete();
		}
		return false;
	}
}
