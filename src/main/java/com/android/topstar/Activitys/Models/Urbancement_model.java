package com.android.topstar.Activitys.Models;

/**
 * Same keys as Cement_model.
 */
public class Urbancement_model extends Cement_model {
}
