package ir.nortetec.ecareapp.utils;

/**
 * Build-time settings of the API client.
 */
public class AppConfig {

    /**
     * Address of the API gateway that serves the remote config (GET {apiGateway}config); every
     * later request uses the config's baseUrl. Set by the host before launch, through the system
     * property "ecare.apiGateway" or by assigning this field.
     */
    public static String apiGateway = System.getProperty("ecare.apiGateway", "http://127.0.0.1:8080/");

    /**
     * The key (Base64) that signs the token of the bank gateway's return address. It is not in the
     * code: the host hands in the backend's key before launch, through the system property
     * "ecare.ipgSigningKey" or by assigning this field.
     */
    public static String ipgSigningKey = System.getProperty("ecare.ipgSigningKey", "");
}
