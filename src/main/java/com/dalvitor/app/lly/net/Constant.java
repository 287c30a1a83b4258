/*
 * Holds the base URLs the network layer can target as public static fields. It also has a routine
 * that installs process-wide HTTPS defaults for HttpsURLConnection. The fields are not final, so
 * any code can reassign them at runtime, and later reads see the new value. ignoreSSLHandshake
 * builds a TLS context and a hostname verifier whose checks all delegate to the platform defaults
 * captured when it runs.
 */
package com.dalvitor.app.lly.net;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class Constant {
    public static String pptUrl="https://www.51pptw.com/";
    public static String API_codecate ="https://www.codecate.com/";
    public static String API_IP_scb_home = "https://www.zhidiy.com";

    /**
     * Plain-HTTP bases like this one carry no TLS, so the HTTPS defaults set below never apply to
     * their requests.
     */
    public static String API_CP = "http://203.0.113.10:8088/";

    public static String zu_qiu2 = "https://app2.haoq360.com/";
    public static String picUrl = "http://res.51pptw.com";
    public static String CYB_URL="http://and.api.chuangyejia.vip/";
    public static String mengDouUrl="http://api-host.example:8081/";

    public static String mockUrl="http://mock-api.com";

    public static String zu_qiu="http://test.qiu51.com/";
    /**
     * 系统校验https证书和主机名
     */
    public static void ignoreSSLHandshake() {
        // Both setters run only after every lookup and init has succeeded, so if any step throws,
        // the exception is swallowed and the earlier defaults stay in place.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted CA
            // set.
            factory.init((KeyStore) null);
            // The first trust manager is taken and cast, which relies on the default algorithm
            // returning an X509TrustManager in that slot.
            X509TrustManager systemTrust = (X509TrustManager) factory.getTrustManagers()[0];
            // The current default verifier is captured before it is replaced, so the verifier
            // installed below delegates to it instead of calling itself.
            HostnameVerifier systemVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // All three methods forward straight to the system trust manager, so certificate
            // acceptance matches the platform default.
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                    systemTrust.checkClientTrusted(x509Certificates, s);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                    systemTrust.checkServerTrusted(x509Certificates, s);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return systemTrust.getAcceptedIssuers();
                }
            }};
            SSLContext sc = SSLContext.getInstance("TLS");
            // The null key-manager argument means no client certificate is offered during the
            // handshake.
            sc.init(null, trustManagers, new SecureRandom());
            // This affects HttpsURLConnection objects created afterwards anywhere in the process,
            // not ones that already exist.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String string, SSLSession ssls) {
                    return systemVerifier.verify(string, ssls);
                }
            });
        } catch (Exception e) {
        }
    }

}
