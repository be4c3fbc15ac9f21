/*
 * Declares the store's HTTP endpoints as a Retrofit interface; ApiUtils builds the one
 * implementation, and Gson turns each JSON response into the model class named in the Call type.
 * Each method only builds a Call, so nothing is sent until the caller runs execute or enqueue, and
 * enqueue callbacks arrive on the main thread. Paths have no leading slash, so they resolve under
 * the base URL's own path. Each POST is form-encoded, and each value is sent under the key string
 * in its @Field, while the three GET methods take no arguments.
 */
package com.android.topstar.Activitys.Retrofit

import com.android.topstar.Activitys.Models.Cardlist_model
import com.android.topstar.Activitys.Models.Catogory_model
import com.android.topstar.Activitys.Models.Data_model
import com.android.topstar.Activitys.Models.Download_model
import com.android.topstar.Activitys.Models.Login_model
import com.android.topstar.Activitys.Models.My_orders_model
import com.android.topstar.Activitys.Models.Product_detail_model
import com.android.topstar.Activitys.Models.Product_model
import com.android.topstar.Activitys.Models.Profile_model
import com.android.topstar.Activitys.Models.Search_model
import com.android.topstar.Activitys.Models.Wishlist_model

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterface {

    @POST("wp-json/user/v11/login")
    @FormUrlEncoded
    fun login(@Field("username") username: String,
              @Field("password") password: String) : Call<Login_model>

    @GET("wp-json/wp/v14/all-categories")
    fun all_catogory() : Call<Catogory_model>

    @GET("wp-json/wpproduct/v1/home")
    fun product_list() : Call<Product_model>

    @POST("wp-json/wp/v12/users/register")
    @FormUrlEncoded
    fun register( @Field("firstname") firstname: String,
                  @Field("lastname") lastname: String,
                  @Field("username") username: String,
                  @Field("email") email: String,
                  @Field("password") password: String) : Call<Data_model>

    @POST("wp-json/wpproduct/v2/product")
    @FormUrlEncoded
    fun product_detail(@Field("product_id") product_id: String) : Call<Product_detail_model>

    /**
     * Retrofit skips null field values, so a null image_url or monile_ipaddress is left out of the
     * form while the other seven fields are always sent.
     */
    @POST("wp-json/wpproduct/v4/add-cart")
    @FormUrlEncoded
    fun addtocart(@Field("product_id") product_id: String,
                  @Field("image_url") image_url: String?,
                  @Field("name_product") name_product: String,
                  @Field("price") price: String,
                  @Field("QTY") QTY: String,
                  @Field("items") items: String,
                  @Field("Subtotal") Subtotal: String,
                  @Field("monile_ipaddress") monile_ipaddress: String?,
                  @Field("variation_id") variation_id: String) : Call<Product_detail_model>

    @POST("wp-json/wpproduct/v5/get-add-cart")
    @FormUrlEncoded
    fun cartlist(@Field("ipaddress") ipaddress: String?) : Call<Cardlist_model>

    /**
     * The JSONObject is turned into text with its toString, so the whole order travels as one
     * compact JSON string in the single data field.
     */
    @POST("wp-json/wpproduct/v6/place-order")
    @FormUrlEncoded
    fun placeorder(@Field("data") data: JSONObject) : Call<Data_model>

    @GET("wp-json/wpproduct/v9/get-dwonload")
    fun getdownload() : Call<Download_model>

    @POST("wp-json/wpproduct/v7/wishlist")
    @FormUrlEncoded
    fun addtowishlist(@Field("ipaddress") ipaddress: String?,
                      @Field("product_id") product_id: String?,
                      @Field("image_url") image_url: String?,
                      @Field("product_name") product_name: String?,
                      @Field("unit_price") unit_price: String?,
                      @Field("Stock_status") Stock_status: String) : Call<Data_model>

    /**
     * A null category leaves that field out, and the request then carries only value.
     */
    @POST("wp-json/wpproduct/v10/search-products")
    @FormUrlEncoded
    fun search(@Field("category") category: String?,
               @Field("value") value: String) : Call<Search_model>

    @POST("wp-json/wp/v13/get-my-orders")
    @FormUrlEncoded
    fun my_orders(@Field("user_id") user_id: String) : Call<My_orders_model>

    @POST("wp-json/wpproduct/v8/get-wishlist")
    @FormUrlEncoded
    fun getwishlist(@Field("ipaddress") ipaddress: String?) : Call<Wishlist_model>

    @POST("wp-json/wp/v15/user-profile")
    @FormUrlEncoded
    fun profile(@Field("user_id") user_id: String) : Call<Profile_model>

    /**
     * All six parameters are non-null Strings, so a blank form entry has to be sent as an empty
     * string.
     */
    @POST("wp-json/wp/v18/contact-us")
    @FormUrlEncoded
    fun send_msg_contectus(@Field("user_id") user_id: String,
                              @Field("name") name: String,
                              @Field("email") email: String,
                              @Field("phone") phone: String,
                              @Field("title") title: String,
                              @Field("message") message: String) : Call<Data_model>


}
