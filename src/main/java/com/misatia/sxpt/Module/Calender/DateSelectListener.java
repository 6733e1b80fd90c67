/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.misatia.sxpt.Module.Calender;

public interface DateSelectListener
{
}
