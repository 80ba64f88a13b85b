/*
 * Retrofit turns this interface into HTTP calls that suspend until the server answers, with
 * relative paths resolved against the base URL of the Retrofit instance that creates it. Endpoints
 * marked with Wrapped are decoded from the JSON field named data, so their return types describe
 * that inner value rather than the whole body. News paging starts with getNews and continues
 * through getNewsAfter, and submitProduct sends a multipart form.
 */
package api

import com.serjltt.moshi.adapters.Wrapped
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.renrorio.data.news.NewsResponse
import org.renrorio.data.scan.responses.MicroplasticsResponse
import org.renrorio.data.scan.responses.ProductNameSuggestionResponse
import org.renrorio.data.scan.responses.ProductResponse
import org.renrorio.data.scan.responses.ProductTypeResponse
import org.renrorio.data.settings.SettingsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The app's content server (…/api/v1/): news, settings, microplastics and products. */
interface NewsApi {

    /** The first page of news. */
    @GET("news")
    suspend fun getNews(): NewsResponse

    /** The page that the previous page's links.next names. */
    @GET
    suspend fun getNewsAfter(@Url next: String): NewsResponse

    /**
     * The settings object is read from inside the data field of the reply rather than from the top
     * level of the body.
     */
    @Wrapped(path = ["data"])
    @GET("settings")
    suspend fun getSettings(): SettingsResponse

    /** The microplastics found in the text read from a photo of the ingredients. */
    @FormUrlEncoded
    @POST("microplastics")
    suspend fun getMicroplastics(@Field("text") text: String): MicroplasticsResponse

    /**
     * The barcode fills the {barcode} path segment, which Retrofit URL-encodes, and the product is
     * read from the reply's data field.
     */
    @Wrapped(path = ["data"])
    @GET("products/{barcode}")
    suspend fun getProduct(@Path("barcode") barcode: String): ProductResponse

    /** Brand names that start with the query. */
    @Wrapped(path = ["data"])
    @GET("brands")
    suspend fun getProductNameSuggestions(@Query("query") query: String): List<ProductNameSuggestionResponse>

    /**
     * Takes no input and returns the list nested in the reply's data field.
     */
    @Wrapped(path = ["data"])
    @GET("producttypes")
    suspend fun getProductTypes(): List<ProductTypeResponse>

    /** A product that the user describes: the images go as parts named images[], full then cropped. */
    @Multipart
    @POST("products")
    suspend fun submitProduct(
        @Part("barcode") barcode: RequestBody,
        @Part("brand") brand: RequestBody,
        @Part("producttype_id") typeId: Int,
        @Part("ocr") ocr: RequestBody,
        @Part images: List<MultipartBody.Part?>
    )
}
