/*
 * Singleton object holding the certificate-pinning data. Twelve private pin strings are gathered
 * into the public certificatePins list, and trustedHosts names the hosts. Nothing in this object
 * applies the pins; both lists are read-only values for other code to consume.
 */
package app.network

object NetworkConfig {

    //region Certificate pinning
    private val certTaoyuanHive = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
    /**
     * Each value is a base64 SHA-256 digest behind a sha256/ prefix. The strings are opaque and
     * must be copied exactly, since a single changed character gives a different pin.
     */
    private val certCloudflareWildcardAppdesign = "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE="
    private val certCloudflareWildcardMain = "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k="
    private val certMalaysia = "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U="
    private val certAmazonRootCA3 = "sha256/tYU57KoTkhzNuA0400h1/eZHHFoVnZvu8vpvmZg71hE="
    private val certCloudflareApp = "sha256/ZLtb2AMR+j9TvZlATKuHYq1uBIRH0Kl/IZ/OyhZh83w="
    private val certCloudflareApi = "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA="
    private val certCloudflareOfficial = "sha256/G9pa//g3gTgL9wgZj599LbHgZ/FLuep7rnCqwLAwXns="
    private val certCloudflareWebapiCdn = "sha256/fFO133kTXZr2GV72u3OrmMLImVC4krGS3/14TbklpBw="
    private val certCloudflareAppendpoint = "sha256/s5SRPmhQ/9M4pBTJFJbNff5De6KuZpZr6r1/ZkgUbbE="
    private val certGlobalsignRootR3 = "sha256/F3CN/yt/rsnLG1IV67JCHZewVDyTb6ydbgK5LyDlxwc="
    private val certDigicertSha2SecureServerCA = "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="

    /**
     * listOf keeps the repeats, so this list holds 24 entries built from the 12 distinct pins
     * above. The order of the entries is the order written here.
     */
    val certificatePins = listOf(
        certTaoyuanHive, certTaoyuanHive,
        certCloudflareWildcardAppdesign, certCloudflareWildcardAppdesign,
        certCloudflareWildcardMain, certCloudflareWildcardMain,
        certMalaysia, certMalaysia,
        certAmazonRootCA3, certAmazonRootCA3,
        certCloudflareApp, certCloudflareApp,
        certCloudflareApi, certCloudflareApi,
        certCloudflareOfficial, certCloudflareOfficial,
        certCloudflareWebapiCdn, certCloudflareWebapiCdn,
        certCloudflareAppendpoint,
        certGlobalsignRootR3, certGlobalsignRootR3,
        certDigicertSha2SecureServerCA, certDigicertSha2SecureServerCA,
        certDigicertSha2SecureServerCA
    )

    /**
     * These are exact host names with no wildcard patterns, 25 in all. The count differs from the
     * 24 entries in certificatePins, so the two lists cannot be paired one to one by index.
     */
    val trustedHosts = listOf(
        "api.shop-one.example",
        "api2.shop-two.example",
        "apigw.shop-my.example",
        "apigw.shop-hk.example",
        "apigw.px.shop-tw.example",
        "app.cdn.shop-one.example",
        "appservice.shop-one.example",
        "appservice.shop-hk.example",
        "appservice.px.shop-tw.example",
        "appservice2.shop-my.example",
        "ecoupon.shop-hk.example",
        "ecoupon.shop-two.example",
        "ecoupon.px.shop-tw.example",
        "fts-api.shop-one.example",
        "o2o-api.shop-my.example",
        "o2o-api.shop-hk.example",
        "o2o-api.px.shop-tw.example",
        "official.px.shop-tw.example",
        "service.px.shop-tw.example",
        "tw.shop-one.example",
        "webapi.shop-hk.example",
        "webapi.shop-two.example",
        "webapi.cdn.px.shop-tw.example",
        "webapi.px.shop-tw.example",
        "webapi2.shop-my.example"
    )

    //endregion
}
