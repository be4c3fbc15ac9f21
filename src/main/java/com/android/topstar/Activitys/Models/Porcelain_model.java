package com.android.topstar.Activitys.Models;

/**
 * Same keys as Cement_model.
 */
public class Porcelain_model extends Cement_model {
}
