package ir.nortetec.ecareapp.Models_Array;

/** A row of the server's rate list (no field of it is read by the app). */
public class RateModel {
}
