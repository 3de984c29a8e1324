Given(/^\d$/) {}
