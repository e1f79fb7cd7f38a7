/*
 * An empty class with no fields, so an instance carries meaning only through its type.
 */
package com.fenvoza.coaledu.bean

class OpenQuestionNumberEvent
