package com.android.topstar.Activitys.Models;

/**
 * Same keys as Cement_model.
 */
public class Search_data_model extends Cement_model {
}
